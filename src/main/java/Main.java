/*
 * MIDlet whose constructor shows the canvas; startApp and pauseApp are empty, and destroyApp only
 * reports termination.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {

	public MyCanvas myCanvas = new MyCanvas();
	public Display display = Display.getDisplay(this);

	public Main() {
		display.setCurrent(myCanvas);
	}

	public void startApp() {
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean b) {
		notifyDestroyed();
	}
}
