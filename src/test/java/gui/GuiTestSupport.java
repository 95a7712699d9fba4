package gui;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import rushhour.RushHourBoard;

/** Drives the real frame under a display: builds it, answers its dialogs and clicks its board. */
class GuiTestSupport {
	/** Builds and shows the frame as main does, with the working directory (and Saves/) in folder. */
	static RushHourFrame openFrame(File folder) throws Exception {
		System.setProperty("user.dir", folder.getAbsolutePath());
		RushHourFrame frame = onEdt(RushHourFrame::new);
		onEdt(() -> frame.setVisible(true));
		return frame;
	}

	static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	static void waitUntil(BooleanSupplier condition) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20))
			if (System.currentTimeMillis() > end)
				fail("timed out");
	}

	/** Clicks a button whose handler may open a modal dialog, without waiting for it. */
	static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** The first component of that type in a showing window other than the frame. */
	static <T> T waitForDialog(Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		waitUntil(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && !(window instanceof RushHourFrame) && found.get() == null)
					found.set(find(window, type));
			return found.get() != null;
		});
		return found.get();
	}

	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Presses the option pane's button that reads text. */
	static void answer(String text) throws Exception {
		JOptionPane pane = waitForDialog(JOptionPane.class);
		onEdt(() -> {
			for (Object option : pane.getOptions())
				if (option.equals(text))
					pane.setValue(option);
		});
		waitUntil(() -> !pane.isShowing());
		// Lets the handler that opened the dialog run to its end.
		onEdt(() -> {
		});
	}

	/** Closes the option pane's dialog as its window's close box does. */
	static void closeDialog() throws Exception {
		JOptionPane pane = waitForDialog(JOptionPane.class);
		Window dialog = SwingUtilities.getWindowAncestor(pane);
		onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		waitUntil(() -> !pane.isShowing());
		onEdt(() -> {
		});
	}

	static void chooseFile(File file) throws Exception {
		JFileChooser chooser = waitForDialog(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Loads a file through File > Load Game and waits for the load task to end. */
	static void load(RushHourFrame frame, File file) throws Exception {
		clickLater(frame.loadMenuItem);
		chooseFile(file);
		waitUntil(() -> !frame.framePanel.statusTextField.getText().startsWith("Loading"));
		waitUntil(() -> !frame.framePanel.waitForLoad);
	}

	/** Presses at one square's middle, drags to another's and releases there. */
	static void drag(RushHourFrame frame, int fromX, int fromY, int toX, int toY) throws Exception {
		BoardPanel board = frame.framePanel.boardPanel;
		int width = board.getWidth() / RushHourBoard.boardWidth, height = board.getHeight() / RushHourBoard.boardHeight;
		onEdt(() -> {
			mouse(board, MouseEvent.MOUSE_PRESSED, fromX * width + width / 2, fromY * height + height / 2);
			mouse(board, MouseEvent.MOUSE_DRAGGED, toX * width + width / 2, toY * height + height / 2);
			mouse(board, MouseEvent.MOUSE_RELEASED, toX * width + width / 2, toY * height + height / 2);
		});
	}

	static void click(RushHourFrame frame, int x, int y) throws Exception {
		drag(frame, x, y, x, y);
	}

	private static void mouse(Component target, int id, int x, int y) {
		target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	static String status(RushHourFrame frame) throws Exception {
		return onEdt(() -> frame.framePanel.statusTextField.getText());
	}
}
