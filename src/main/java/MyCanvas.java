/*
 * Animates a 2x2 square thrown upward from the bottom-left: a worker thread steps position and
 * velocity every 200 ms while paint keeps redrawing; key 5 restarts the thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MyCanvas extends Canvas implements Runnable {
	private volatile int x, y, v0, v, g;
	private Thread thread = new Thread(this);

	public MyCanvas() {
		thread.start();
	}

	public void run() {

		g = 1; //Gravity
		v0 = -15;  //Initial velocity
		v = v0;
		y = getHeight() - 1;
		x = 0;

		// y rises 120 pixels over 15 steps, then falls until below the canvas.
		while (y < getHeight()) {
			//    		The impact of gravity and initial velocity on the object
			y += v;
			v += g;
			x++;
			try {
				Thread.sleep(200);
			} catch (Exception e) {
				// Interrupt from keyPressed lands here, ending the run.
				break;
			}

		}
	}

	public void paint(Graphics graphics) {
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		graphics.setColor(0, 0, 0);
		graphics.fillRect(x, y, 2, 2);
		graphics.drawString("5-restart", 0, 0, Graphics.TOP | Graphics.LEFT);
		repaint();
	}

	public void keyPressed(int key) {
		if (key == Canvas.KEY_NUM5) {
			thread.interrupt();
			try {
				thread.join();
			} catch (InterruptedException e) {
			}
			thread = new Thread(this);
			thread.start();
		}
	}
}
