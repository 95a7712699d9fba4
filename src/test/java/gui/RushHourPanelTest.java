/*
 * Tests building and playing a board through the panel inside a fresh frame. It covers adding and
 * removing vehicles by clicking squares, dragging, the Play and Edit toggle, and the Solve button
 * as it becomes Cheat and Revert. A broken rule is checked by comparing the status line with the
 * panel's ruleMessage for a new exception of the same kind and arguments, so no message text is
 * repeated here.
 */
package gui;

import static gui.GuiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import exceptions.IllegalBoardMoveException;
import exceptions.InvalidFirstVehicleException;
import exceptions.OffGameBoardException;
import exceptions.RedCarException;
import exceptions.RushHourException;
import exceptions.VehicleDoesNotExistException;
import exceptions.VehicleOverlapException;
import rushhour.RushHourBoard;
import rushhour.RushHourVehicle;

/** Setting up and playing a board through the panel inside the frame. */
class RushHourPanelTest {
	@TempDir
	File folder;
	RushHourFrame frame;
	RushHourPanel panel;

	@BeforeEach
	void open() throws Exception {
		frame = openFrame(folder);
		panel = frame.framePanel;
	}

	@AfterEach
	void close() throws Exception {
		onEdt(() -> frame.dispose());
	}

	/** Picks a color and an orientation, when given, then Add and a click on the square. */
	private void add(JButton button, String color, String orientation, int x, int y) throws Exception {
		onEdt(() -> {
			// A null color leaves the current selections alone, which is how the red car is added.
			if (color != null) {
				panel.colorComboBox.setSelectedItem(color);
				panel.orientationComboBox.setSelectedItem(orientation);
			}
			button.doClick();
		});
		click(frame, x, y);
	}

	/** The red car at (1, 2) and a blue vertical truck at (4, 0) in its way. */
	private void build() throws Exception {
		// Red covers columns 1 and 2 of row 2; the blue truck covers rows 0 to 2 of column 4,
		// blocking that row.
		add(panel.addCarButton, null, null, 1, 2);
		add(panel.addTruckButton, "Blue", "Vertical", 4, 0);
	}

	private void assertRule(RushHourException rule) throws Exception {
		assertEquals(panel.ruleMessage(rule), status(frame));
	}

	/** The vehicle stands on that square, and on screen covers its squares. */
	private void assertAt(int index, int x, int y) throws Exception {
		RushHourVehicle vehicle = panel.gameBoard.getVehicleAtIndex(index);
		assertEquals(new Point(x, y), new Point(vehicle.getVehicleX(), vehicle.getVehicleY()));
		// Square size is the panel size over the squares per side, by integer division; for
		// example, 600 pixels over six columns gives 100, so a length-2 horizontal car at column 1
		// spans x 100 to 300.
		int width = panel.boardPanel.getWidth() / RushHourBoard.boardWidth, height = panel.boardPanel.getHeight() / RushHourBoard.boardHeight;
		int length = vehicle.getLength();
		Rectangle squares = vehicle.isHorizontal() ? new Rectangle(x * width, y * height, length * width, height)
				: new Rectangle(x * width, y * height, width, length * height);
		// Waits until the vehicle's bounds reach the expected squares instead of checking once.
		waitUntil(() -> vehicle.getBounds().equals(squares));
	}

	@Test
	void theFirstVehicleIsTheRedCarInTheThirdRow() throws Exception {
		// A truck placed first breaks the first-vehicle rule, and a car outside row 2 breaks the
		// red car rule; neither adds a component, so Play stays off.
		add(panel.addTruckButton, null, null, 0, 2);
		assertRule(new InvalidFirstVehicleException());
		add(panel.addCarButton, null, null, 1, 1);
		assertRule(new RedCarException());
		assertEquals(0, panel.boardPanel.getComponentCount());
		assertFalse(panel.resetButton.isEnabled());

		// The Blue and Vertical choices are ignored: the first vehicle becomes the red horizontal
		// car.
		add(panel.addCarButton, "Blue", "Vertical", 1, 2);
		RushHourVehicle red = panel.gameBoard.getVehicleAtIndex(0);
		assertEquals("Red", red.getColor());
		assertEquals(2, red.getLength());
		assertTrue(red.isHorizontal());
		assertAt(0, 1, 2);
		assertEquals(1, panel.boardPanel.getComponentCount());
		assertTrue(panel.resetButton.isEnabled());
		assertTrue(frame.newMenuItem.isEnabled() && frame.saveMenuItem.isEnabled());
	}

	@Test
	void laterVehiclesTakeTheChosenColorAndOrientation() throws Exception {
		add(panel.addCarButton, null, null, 1, 2);
		// With no color chosen, a second vehicle only gets a prompt.
		add(panel.addCarButton, null, null, 0, 0);
		assertEquals("Choose a color and an orientation first.", status(frame));
		add(panel.addTruckButton, "Blue", "Vertical", 4, 0);
		RushHourVehicle blue = panel.gameBoard.getVehicleAtIndex(1);
		assertEquals(3, blue.getLength());
		assertFalse(blue.isHorizontal());
		assertAt(1, 4, 0);
		// A used color leaves the combo box.
		assertEquals(-1, ((javax.swing.DefaultComboBoxModel<String>) panel.colorComboBox.getModel()).getIndexOf("Blue"));

		// Green at column 5 would reach column 6, the square the exception names.
		add(panel.addCarButton, "Green", "Horizontal", 5, 0);
		assertRule(new OffGameBoardException(6, 0));
		// Green at (3,1) would cover (4,1), the truck's middle square.
		add(panel.addCarButton, "Green", "Horizontal", 3, 1);
		assertRule(new VehicleOverlapException(4, 1, "Blue"));
		assertEquals(2, panel.gameBoard.getNumVehicles());
		assertEquals(2, panel.boardPanel.getComponentCount());
	}

	@Test
	void removeTakesTheVehicleAndGivesItsColorBack() throws Exception {
		build();
		onEdt(() -> panel.removeVehicleButton.doClick());
		click(frame, 0, 0);
		assertRule(new VehicleDoesNotExistException());
		onEdt(() -> panel.removeVehicleButton.doClick());
		// Clicking the truck's middle square removes it and puts Blue back at index 1 of the
		// colors.
		click(frame, 4, 1);
		assertEquals(1, panel.gameBoard.getNumVehicles());
		assertEquals(1, panel.boardPanel.getComponentCount());
		assertEquals("Blue", panel.colorComboBox.getItemAt(1));
	}

	@Test
	void draggingSlidesAlongTheAxisThroughFreeSquares() throws Exception {
		build();
		// Set by hand so the test can see the drag clear it.
		onEdt(() -> frame.isReset = true);
		drag(frame, 1, 2, 0, 2);
		assertAt(0, 0, 2);
		assertFalse(frame.isReset);
		// A drag across the car's axis leaves it in place.
		drag(frame, 0, 2, 0, 4);
		assertAt(0, 0, 2);
		// From (0,2) to (4,2) the car would pass through the truck, so the move is refused.
		drag(frame, 0, 2, 4, 2);
		assertRule(new IllegalBoardMoveException("Red"));
		assertAt(0, 0, 2);
		// Row -1 is above the board, so the truck stays.
		drag(frame, 4, 0, 4, -1);
		assertRule(new IllegalBoardMoveException("Blue"));
		assertAt(1, 4, 0);
	}

	@Test
	void loadAsksBeforeItDiscardsABuiltBoard() throws Exception {
		build();
		// Load on a built board asks first; No, bad idea! and closing the dialog both keep the two
		// vehicles.
		clickLater(frame.loadMenuItem);
		chooseFile(new File("levels/level1.rsh").getAbsoluteFile());
		answer("No, bad idea!");
		assertEquals(2, panel.gameBoard.getNumVehicles());
		clickLater(frame.loadMenuItem);
		chooseFile(new File("levels/level1.rsh").getAbsoluteFile());
		closeDialog();
		assertEquals(2, panel.gameBoard.getNumVehicles());
	}

	@Test
	void playKeepsTheStartingStateAndEditGoesBackToSetup() throws Exception {
		build();
		// Play records the start state, turns Solve on and the setup controls off; Edit goes back
		// to setup and keeps both vehicles.
		onEdt(() -> panel.resetButton.doClick());
		assertEquals("Edit", panel.resetButton.getText());
		assertTrue(panel.solveButton.isEnabled());
		assertFalse(panel.addCarButton.isEnabled() || panel.removeVehicleButton.isEnabled() || panel.colorComboBox.isEnabled());
		assertEquals(panel.gameBoard.getHash(), panel.startUnsolved.getHash());
		assertTrue(panel.userSolving);
		onEdt(() -> panel.resetButton.doClick());
		assertEquals("Play!", panel.resetButton.getText());
		assertFalse(panel.solveButton.isEnabled());
		assertTrue(panel.addCarButton.isEnabled());
		assertEquals(2, panel.gameBoard.getNumVehicles());
	}

	@Test
	void reachingTheExitSolvesTheBoardAndRevertGoesBackToTheStart() throws Exception {
		build();
		onEdt(() -> panel.resetButton.doClick());
		// The truck drops to rows 3 to 5, clearing row 2, then the red car slides to (4,2), which
		// solves the board.
		drag(frame, 4, 0, 4, 3);
		drag(frame, 1, 2, 4, 2);
		assertAt(0, 4, 2);
		assertEquals("Solved! The red car has reached the exit.", status(frame));
		assertEquals("Revert", panel.solveButton.getText());
		// Once the board is solved, dragging the truck back up does nothing.
		drag(frame, 4, 3, 4, 0);
		assertAt(1, 4, 3);

		onEdt(() -> panel.solveButton.doClick());
		assertEquals(panel.startUnsolved.getHash(), panel.gameBoard.getHash());
		assertAt(0, 1, 2);
		assertEquals("Solve", panel.solveButton.getText());
	}

	@Test
	void solveCountsTheFewestMovesOrSaysThereAreNone() throws Exception {
		int[] moves = { 7, 13, 24 };
		for (int level = 1; level <= 3; level++) {
			load(frame, new File("levels/level" + level + ".rsh").getAbsoluteFile());
			onEdt(() -> panel.solveButton.doClick());
			assertEquals("This board can be solved in " + moves[level - 1] + " moves. Click \"Cheat\" to watch.", status(frame));
			assertEquals("Cheat", panel.solveButton.getText());
		}
		clickLater(frame.newMenuItem);
		answer("Risk it");
		// The horizontal truck at (3,2) shares the red car's row and can never leave it, so the
		// red car can never reach the exit.
		add(panel.addCarButton, null, null, 0, 2);
		add(panel.addTruckButton, "Blue", "Horizontal", 3, 2);
		onEdt(() -> panel.resetButton.doClick());
		onEdt(() -> panel.solveButton.doClick());
		assertEquals("This board cannot be solved.", status(frame));
	}

	@Test
	void cheatPlaysTheSolutionAndRevertOffersTheLastSolveState() throws Exception {
		load(frame, new File("levels/level1.rsh").getAbsoluteFile());
		// One move before solving, so the solve state differs from the loaded start.
		drag(frame, 0, 5, 2, 5);
		String solveState = panel.gameBoard.getHash();
		onEdt(() -> panel.solveButton.doClick());
		// The second click is Cheat; New and Load stay off while it plays and come back once the
		// button reads Revert.
		onEdt(() -> panel.solveButton.doClick());
		assertFalse(frame.newMenuItem.isEnabled() || frame.loadMenuItem.isEnabled());
		waitUntil(() -> panel.solveButton.getText().equals("Revert"));
		assertTrue(frame.newMenuItem.isEnabled() && frame.loadMenuItem.isEnabled());
		assertTrue(panel.gameBoard.isSolved());
		assertAt(0, 4, 2);
		assertEquals("Solved! The red car has reached the exit.", status(frame));

		String solved = panel.gameBoard.getHash();
		// Revert after Cheat asks which state to return to; closing changes nothing, and Last
		// solve state returns to where Solve was pressed.
		clickLater(panel.solveButton);
		closeDialog();
		assertEquals(solved, panel.gameBoard.getHash());
		clickLater(panel.solveButton);
		answer("Last solve state");
		assertEquals(solveState, panel.gameBoard.getHash());
		assertAt(0, 2, 2);
		assertEquals("Solve", panel.solveButton.getText());
	}
}
