/*
 * Boots the MIDlet once in a headless emulator, then runs tests in name order against that same
 * instance, reading and writing private canvas fields through reflection. The order matters: t2
 * waits for the first throw to end, t3 starts new throws by key press, and t4 destroys the app
 * last.
 */
import java.lang.reflect.Field;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
	static Main main;

	/**
	 * Looks the field up again on each call and makes it accessible even though it is private.
	 */
	static Field field(String name) throws Exception {
		Field f = MyCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static Object get(String name) throws Exception {
		return field(name).get(main.myCanvas);
	}

	@BeforeClass
	public static void start() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "Main"});
		main = (Main) MIDletBridge.getCurrentMIDlet();
		// Polls up to 40 times at 50 ms, about two seconds, until a displayable is set, and does
		// not fail if none appears.
		for (int i = 0; i < 40 && main.display.getCurrent() == null; i++) Thread.sleep(50);
	}

	@Test
	public void t1Start() {
		assertSame(main.myCanvas, main.display.getCurrent());
	}

	@Test
	public void t2Throw() throws Exception {
		((Thread) get("thread")).join();
		assertEquals(32, get("x"));
		assertEquals(main.myCanvas.getHeight() + 15, get("y"));
		field("y").set(main.myCanvas, 50);
		Image image = Image.createImage(100, 100);
		main.myCanvas.paint(image.getGraphics());
		int[] rgb = new int[100 * 100];
		image.getRGB(rgb, 0, 100, 0, 0, 100, 100);
		// getRGB fills the array row by row, so the index is row*100+col; -1 is opaque white at
		// the bottom-right corner.
		assertEquals(-1, rgb[99 * 100 + 99]);
		assertEquals(0xff000000, rgb[4 * 100 + 1]);
		assertEquals(0xff000000, rgb[51 * 100 + 33]);
	}

	@Test
	public void t3ThrowAgain() throws Exception {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(Canvas.KEY_NUM5);
		// Each sleep gives the canvas thread time to act before its fields are read.
		Thread.sleep(300);
		assertTrue((Integer) get("x") < 32 && (Integer) get("y") < main.myCanvas.getHeight());
		Object thread = get("thread");
		display.keyPressed(Canvas.KEY_NUM1);
		Thread.sleep(300);
		assertSame(thread, get("thread"));
		display.keyPressed(Canvas.KEY_NUM5);
		Thread.sleep(300);
		assertFalse(((Thread) thread).isAlive());
	}

	@Test
	public void t4Close() throws Exception {
		MIDletBridge.getMIDletAccess().destroyApp(true);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
