/*
 * Tests the File and Help menus on the frame as main builds it. Each test opens a fresh frame on
 * the temporary folder and disposes of it on the event thread afterwards. Menu items that raise a
 * modal dialog are clicked through clickLater, and the test then handles the dialog; direct clicks
 * run inside onEdt. Quit is checked in a child JVM, because ending the process here would end the
 * test run.
 */
package gui;

import static gui.GuiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the File and Help menus do, through the frame as main builds it. */
class RushHourFrameTest {
	/**
	 * Resolved once against the working directory, which must hold levels/level1.rsh to
	 * level3.rsh.
	 */
	static final File LEVELS = new File("levels").getAbsoluteFile();

	@TempDir
	File folder;
	RushHourFrame frame;

	@BeforeEach
	void open() throws Exception {
		frame = openFrame(folder);
	}

	@AfterEach
	void close() throws Exception {
		// Disposal runs on the event thread so that no window outlives the test.
		onEdt(() -> frame.dispose());
	}

	@Test
	void startShowsTheEmptyBoardInSetup() throws Exception {
		assertEquals("Load a game, or click \"Add Car\" to build your own.", status(frame));
		assertEquals(0, frame.framePanel.gameBoard.getNumVehicles());
		assertTrue(frame.framePanel.boardPanel.isShowing());
		assertTrue(frame.framePanel.addCarButton.isEnabled());
		// New stays off while the board is empty and turns on once a game is loaded.
		assertFalse(frame.newMenuItem.isEnabled());
		assertEquals(2, frame.getJMenuBar().getMenuCount());
	}

	@Test
	void loadOpensALevelInPlay() throws Exception {
		load(frame, new File(LEVELS, "level1.rsh"));
		RushHourPanel panel = frame.framePanel;
		assertEquals("level1 has been loaded. Drag vehicles to play!", status(frame));
		assertEquals(9, panel.boardPanel.getComponentCount());
		assertEquals(9, panel.gameBoard.getNumVehicles());
		assertEquals("Edit", panel.resetButton.getText());
		assertTrue(panel.solveButton.isEnabled());
		assertFalse(panel.addCarButton.isEnabled());
		assertTrue(frame.newMenuItem.isEnabled() && frame.saveMenuItem.isEnabled());
		// The stored start equals the loaded board, and its hash equals the file text exactly, so
		// the hash format is the file format.
		assertEquals(panel.gameBoard.getHash(), panel.startUnsolved.getHash());
		assertEquals(new String(Files.readAllBytes(new File(LEVELS, "level1.rsh").toPath())), panel.gameBoard.getHash());
	}

	@Test
	void loadGivesAStatusLineForEachBadFileAndStaysUsable() throws Exception {
		load(frame, new File(folder, "missing.rsh"));
		assertEquals("The file was not found.", status(frame));
		Files.writeString(new File(folder, "number.rsh").toPath(), "Red 0 2 2 H\nBlue x 0 2 V\n");
		load(frame, new File(folder, "number.rsh"));
		assertEquals("The game could not be loaded. The file holds a value that is not a number.", status(frame));
		// Blue at (1,1), upright with length 2, covers (1,2), which Red at (0,2) holds.
		Files.writeString(new File(folder, "overlap.rsh").toPath(), "Red 0 2 2 H\nBlue 1 1 2 V\n");
		load(frame, new File(folder, "overlap.rsh"));
		assertEquals("The game could not be loaded. Two vehicles cannot overlap.", status(frame));
		// After three failed loads the board is still empty and in setup, and a good level still
		// loads.
		assertEquals(0, frame.framePanel.gameBoard.getNumVehicles());
		assertTrue(frame.framePanel.addCarButton.isEnabled());
		assertEquals("Play!", frame.framePanel.resetButton.getText());
		load(frame, new File(LEVELS, "level2.rsh"));
		assertEquals("level2 has been loaded. Drag vehicles to play!", status(frame));
	}

	@Test
	void saveAsksWhereItShouldAndLoadsBackTheSameBoard() throws Exception {
		load(frame, new File(LEVELS, "level3.rsh"));
		File saves = new File(folder, "Saves");

		// The chooser opens in a Saves folder under the temporary folder, and a name without an
		// extension is saved with .rsh added.
		clickLater(frame.saveMenuItem);
		JFileChooser chooser = waitForDialog(JFileChooser.class);
		assertEquals(saves, chooser.getCurrentDirectory());
		chooseFile(new File(saves, "mine"));
		waitUntil(() -> new File(saves, "mine.rsh").exists());
		assertEquals("mine.rsh has been saved.", status(frame));

		// A different extension brings a question; answering No way! writes nothing.
		clickLater(frame.saveMenuItem);
		chooseFile(new File(saves, "mine.txt"));
		answer("No way!");
		assertFalse(new File(saves, "mine.txt").exists());

		// An existing file asks before being replaced: closing the dialog keeps the old text, and
		// Yup, do it replaces it.
		Files.writeString(new File(saves, "mine.rsh").toPath(), "old");
		clickLater(frame.saveMenuItem);
		chooseFile(new File(saves, "mine.rsh"));
		closeDialog();
		assertEquals("old", Files.readString(new File(saves, "mine.rsh").toPath()));
		clickLater(frame.saveMenuItem);
		chooseFile(new File(saves, "mine.rsh"));
		answer("Yup, do it");
		waitUntil(() -> frame.framePanel.statusTextField.getText().equals("mine.rsh has been overwritten."));

		String board = frame.framePanel.gameBoard.getHash();
		load(frame, new File(saves, "mine.rsh"));
		assertEquals(board, frame.framePanel.gameBoard.getHash());
	}

	@Test
	void newGameAsksBeforeEmptyingTheBoard() throws Exception {
		load(frame, new File(LEVELS, "level1.rsh"));
		// New asks first: Nope keeps all nine vehicles, while Risk it empties the board and goes
		// back to setup.
		clickLater(frame.newMenuItem);
		answer("Nope");
		assertEquals(9, frame.framePanel.gameBoard.getNumVehicles());
		clickLater(frame.newMenuItem);
		answer("Risk it");
		waitUntil(() -> frame.framePanel.boardPanel.getComponentCount() == 0);
		assertEquals(0, frame.framePanel.gameBoard.getNumVehicles());
		assertEquals("Play!", frame.framePanel.resetButton.getText());
		assertTrue(frame.framePanel.addCarButton.isEnabled());
	}

	@Test
	void helpAndAboutCloseBackToTheBoardHint() throws Exception {
		// Visits Help items 0 and 2 only, stepping by two.
		for (int item = 0; item <= 2; item += 2) {
			JMenuItem menuItem = frame.getJMenuBar().getMenu(1).getItem(item);
			// Once by the dialog's own button, once by its title bar.
			for (boolean titleBar : new boolean[] { false, true }) {
				clickLater(menuItem);
				JDialog dialog = waitForDialog(JDialog.class);
				// An open dialog replaces the hint on the status line, and each way of closing
				// brings the hint back.
				assertNotEquals("Load a game, or click \"Add Car\" to build your own.", status(frame));
				if (titleBar)
					onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
				else
					onEdt(() -> {
						for (Component child : dialog.getContentPane().getComponents())
							if (child instanceof JButton)
								((JButton) child).doClick();
					});
				waitUntil(() -> !dialog.isShowing());
				assertEquals("Load a game, or click \"Add Car\" to build your own.", status(frame));
			}
		}
	}

	@Test
	void quitEndsTheProgram() throws Exception {
		// Runs main below in a child JVM with this JVM's java and class path, sharing its console.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), RushHourFrameTest.class.getName()).inheritIO().start();
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		// Exit value 0 shows that Quit ended the process before main reached its own exit with 3.
		assertEquals(0, process.exitValue());
	}

	/** The program as main starts it, then File > Quit; exits 3 if Quit leaves it running. */
	public static void main(String[] args) throws Exception {
		RushHourFrame.main(args);
		waitUntil(() -> java.awt.Frame.getFrames().length > 0 && java.awt.Frame.getFrames()[0].isShowing());
		RushHourFrame frame = (RushHourFrame) java.awt.Frame.getFrames()[0];
		onEdt(() -> frame.getJMenuBar().getMenu(0).getItem(5).doClick());
		// Reached only if Quit returned without ending the JVM.
		System.exit(3);
	}
}
