package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import exceptions.IllegalBoardMoveException;
import exceptions.InvalidFirstVehicleException;
import exceptions.InvalidVehicleColorException;
import exceptions.InvalidVehicleException;
import exceptions.OffGameBoardException;
import exceptions.RedCarException;
import exceptions.RushHourException;
import exceptions.VehicleDoesNotExistException;
import exceptions.VehicleOverlapException;
import rushhour.RushHourBoard;
import rushhour.RushHourVehicle;

/**
 * The game itself: the board panel, the setup and play buttons, the two pickers and the status
 * line. In setup the player adds, removes and drags vehicles; after "Play!" (or a load) the
 * player drags them to the exit, or has the game solve the board and play the solution.
 */
public class RushHourPanel extends JPanel {
	private static final String SETUP_HINT = "Add, remove, or drag to setup. Then click \"Play!\".";
	private static final Map<Class<?>, String> RULE_MESSAGES = Map.of(
			InvalidFirstVehicleException.class, "The first vehicle must be the red car.",
			RedCarException.class, "The red car must be a horizontal car in the third row.",
			InvalidVehicleException.class, "Cars take two squares and trucks three, horizontal or vertical.",
			InvalidVehicleColorException.class, "Each vehicle needs a color of its own, and red is the red car's alone.",
			OffGameBoardException.class, "Vehicles cannot be partially off the game board.",
			VehicleOverlapException.class, "Two vehicles cannot overlap.",
			VehicleDoesNotExistException.class, "There is no vehicle there to remove.",
			IllegalBoardMoveException.class, "Vehicles only slide along their direction, through free squares.");

	private final RushHourFrame frame;

	RushHourBoard gameBoard = new RushHourBoard();
	BoardPanel boardPanel = new BoardPanel();
	JTextField statusTextField = new JTextField();
	JButton addCarButton = new JButton("Add Car");
	JButton addTruckButton = new JButton("Add Truck");
	JButton removeVehicleButton = new JButton("Remove Vehicle");
	JButton resetButton = new JButton();
	JButton solveButton = new JButton();
	JComboBox<String> colorComboBox = new JComboBox<String>();
	JComboBox<String> orientationComboBox = new JComboBox<String>(new String[] { "Choose an orientation", "Horizontal", "Vertical" });
	/** Raised by the frame while a file loads; nothing may change the board then. */
	boolean waitForLoad;
	/** True in play, false in setup. */
	boolean userSolving;
	/** The board as play began, and as it was when "Solve" was last pressed: Revert's two states. */
	RushHourBoard startUnsolved;
	RushHourBoard lastUnsolved;

	/** The length of the vehicle that the next click places, or 0 when no Add waits. */
	private int waitingLength;
	private boolean waitForRemove;
	private boolean cheating;
	private RushHourVehicle dragged;
	private Point dragFrom;
	private Point dragOffset;

	public RushHourPanel(RushHourFrame frame) {
		super(new BorderLayout());
		this.frame = frame;
		addCarButton.setToolTipText("Place a car (the red car first) with the next click on the board");
		addTruckButton.setToolTipText("Place a truck with the next click on the board");
		removeVehicleButton.setToolTipText("Remove the vehicle of the next click on the board");
		addCarButton.addActionListener(evt -> beginAdd(2));
		addTruckButton.addActionListener(evt -> beginAdd(3));
		removeVehicleButton.addActionListener(evt -> {
			defaultStates();
			waitForRemove = true;
			statusTextField.setText("Click the vehicle to remove.");
		});
		resetButton.addActionListener(evt -> resetButtonActionPerformed());
		solveButton.addActionListener(evt -> solveButtonActionPerformed());
		// Read-only and never focused, so that its own Ctrl+A and Ctrl+H leave the menus' shortcuts alone.
		statusTextField.setEditable(false);
		statusTextField.setFocusable(false);

		JPanel controls = new JPanel(new GridLayout(0, 1, 5, 5));
		controls.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		controls.add(addCarButton);
		controls.add(addTruckButton);
		controls.add(removeVehicleButton);
		controls.add(colorComboBox);
		controls.add(orientationComboBox);
		controls.add(resetButton);
		controls.add(solveButton);
		add(boardPanel, BorderLayout.CENTER);
		add(controls, BorderLayout.EAST);
		add(statusTextField, BorderLayout.SOUTH);

		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent evt) {
				boardPressed(evt.getPoint());
			}

			@Override
			public void mouseDragged(MouseEvent evt) {
				if (dragged != null)
					dragged.setLocation(dragged.isHorizontal() ? evt.getX() - dragOffset.x : dragFrom.x,
							dragged.isHorizontal() ? dragFrom.y : evt.getY() - dragOffset.y);
			}

			@Override
			public void mouseReleased(MouseEvent evt) {
				if (dragged != null)
					dropVehicle();
			}
		};
		boardPanel.addMouseListener(mouse);
		boardPanel.addMouseMotionListener(mouse);

		revertButtonTexts();
		resetGameBoard();
	}

	/** Ends an Add or a Remove that waits for a click on the board. */
	void defaultStates() {
		waitingLength = 0;
		waitForRemove = false;
	}

	/** Gives the reset and solve buttons their setup texts and tooltips. */
	void revertButtonTexts() {
		resetButton.setText("Play!");
		resetButton.setToolTipText("Start solving the game board");
		solveButtonText();
	}

	private void solveButtonText() {
		solveButton.setText("Solve");
		solveButton.setToolTipText("Generate (but do not yet show) the optimal solution from the current board");
	}

	/** Empties the board, gives every color back to the picker and returns to setup. */
	void resetGameBoard() {
		gameBoard = new RushHourBoard();
		boardPanel.removeAll();
		boardPanel.repaint();
		fillColorComboBox();
		orientationComboBox.setSelectedIndex(0);
		revertButtonTexts();
		setEditing(true);
		frame.isReset = true;
		statusTextField.setText("Load a game, or click \"Add Car\" to build your own.");
	}

	/** The status line for a broken rule. */
	String ruleMessage(RushHourException e) {
		return RULE_MESSAGES.get(e.getClass());
	}

	private void fillColorComboBox() {
		colorComboBox.removeAllItems();
		colorComboBox.addItem("Choose a color");
		for (String color : RushHourVehicle.COLOR_NAMES)
			if (!color.equals(RushHourBoard.RED) && !gameBoard.hasColor(color))
				colorComboBox.addItem(color);
	}

	/** Setup's controls on and Solve off, or the other way round for play. */
	void setEditing(boolean editing) {
		userSolving = !editing;
		addCarButton.setEnabled(editing);
		addTruckButton.setEnabled(editing);
		removeVehicleButton.setEnabled(editing);
		colorComboBox.setEnabled(editing);
		orientationComboBox.setEnabled(editing);
		solveButton.setEnabled(!editing);
		resetButton.setEnabled(gameBoard.hasColor(RushHourBoard.RED));
	}

	private void beginAdd(int length) {
		defaultStates();
		if (gameBoard.hasColor(RushHourBoard.RED)
				&& (colorComboBox.getSelectedIndex() < 1 || orientationComboBox.getSelectedIndex() < 1)) {
			statusTextField.setText("Choose a color and an orientation first.");
			return;
		}
		waitingLength = length;
		statusTextField.setText("Click the square for the " + (length == 2 ? "car" : "truck") + "'s top-left end.");
	}

	private Point toSquare(Point pixel) {
		return RushHourDomain.simplifyPoint(pixel, boardPanel.getWidth(), RushHourBoard.boardWidth, boardPanel.getHeight(),
				RushHourBoard.boardHeight);
	}

	private Point toPixels(RushHourVehicle vehicle) {
		return RushHourDomain.unsimplifyPoint(new Point(vehicle.getVehicleX(), vehicle.getVehicleY()), boardPanel.getWidth(),
				RushHourBoard.boardWidth, boardPanel.getHeight(), RushHourBoard.boardHeight);
	}

	private void showVehicle(RushHourVehicle vehicle) {
		Point point = toPixels(vehicle);
		boardPanel.add(vehicle);
		vehicle.setLocation(point);
		boardPanel.goMove(vehicle, point);
	}

	/** A change by the player: the next load asks first, and Play! needs the red car. */
	private void boardChanged() {
		frame.isReset = false;
		resetButton.setEnabled(gameBoard.hasColor(RushHourBoard.RED));
	}

	/** Places or removes a vehicle when an Add or a Remove waits, else picks one up to drag. */
	private void boardPressed(Point pixel) {
		if (waitForLoad || cheating)
			return;
		Point square = toSquare(pixel);
		int length = waitingLength;
		boolean remove = waitForRemove;
		defaultStates();
		try {
			if (length > 0) {
				boolean redCar = !gameBoard.hasColor(RushHourBoard.RED);
				RushHourVehicle vehicle = new RushHourVehicle(redCar ? RushHourBoard.RED : (String) colorComboBox.getSelectedItem(),
						square.x, square.y, length, redCar ? 'H' : ((String) orientationComboBox.getSelectedItem()).charAt(0));
				gameBoard.addVehicle(vehicle);
				showVehicle(vehicle);
				colorComboBox.removeItem(vehicle.getColor());
				colorComboBox.setSelectedIndex(0);
				frame.newMenuItem.setEnabled(true);
				frame.saveMenuItem.setEnabled(true);
				boardChanged();
				statusTextField.setText(SETUP_HINT);
			} else if (remove) {
				boardPanel.remove(gameBoard.removeVehicle(square.x, square.y));
				boardPanel.repaint();
				fillColorComboBox();
				boardChanged();
				statusTextField.setText(SETUP_HINT);
			} else if (!(userSolving && gameBoard.isSolved())) {
				dragged = gameBoard.getVehicleAt(square.x, square.y);
				if (dragged != null) {
					dragFrom = dragged.getLocation();
					dragOffset = new Point(pixel.x - dragFrom.x, pixel.y - dragFrom.y);
				}
			}
		} catch (RushHourException e) {
			statusTextField.setText(ruleMessage(e));
		}
	}

	/** Snaps a dragged vehicle to the square where it was dropped, or back where it was. */
	private void dropVehicle() {
		RushHourVehicle vehicle = dragged;
		dragged = null;
		int squareWidth = boardPanel.getWidth() / RushHourBoard.boardWidth;
		int squareHeight = boardPanel.getHeight() / RushHourBoard.boardHeight;
		Point square = toSquare(new Point(vehicle.getX() + squareWidth / 2, vehicle.getY() + squareHeight / 2));
		if (square.x != vehicle.getVehicleX() || square.y != vehicle.getVehicleY()) {
			try {
				gameBoard.moveVehicle(vehicle, square.x, square.y);
				boardChanged();
				if (userSolving && gameBoard.isSolved())
					showSolved();
				else
					statusTextField.setText(userSolving ? "Drag vehicles to get the red car to the exit." : SETUP_HINT);
			} catch (RushHourException e) {
				statusTextField.setText(ruleMessage(e));
			}
		}
		boardPanel.goMove(vehicle, toPixels(vehicle));
	}

	private void showSolved() {
		statusTextField.setText("Solved! The red car has reached the exit.");
		solveButton.setText("Revert");
		solveButton.setToolTipText("Go back to the starting state or the last solve state");
	}

	/** "Play!" keeps the board as the starting state and begins play; "Edit" goes back to setup. */
	private void resetButtonActionPerformed() {
		defaultStates();
		if (userSolving) {
			revertButtonTexts();
			setEditing(true);
			statusTextField.setText(SETUP_HINT);
		} else {
			startUnsolved = gameBoard.getBoardFromHash(gameBoard.getHash());
			lastUnsolved = null;
			setEditing(false);
			resetButton.setText("Edit");
			resetButton.setToolTipText("Stop solving and return to game board setup");
			statusTextField.setText("Drag vehicles to get the red car to the exit.");
		}
	}

	private void solveButtonActionPerformed() {
		if (solveButton.getText().equals("Solve")) {
			lastUnsolved = gameBoard.getBoardFromHash(gameBoard.getHash());
			List<int[]> solution = gameBoard.solve();
			if (solution == null)
				statusTextField.setText("This board cannot be solved.");
			else {
				statusTextField.setText("This board can be solved in " + solution.size() + " moves. Click \"Cheat\" to watch.");
				solveButton.setText("Cheat");
				solveButton.setToolTipText("Show the optimal solution from the current board");
			}
		} else if (solveButton.getText().equals("Cheat"))
			cheat();
		else
			revert();
	}

	/** Plays a fewest-moves solution of the board as it stands, one slide at a time. */
	private void cheat() {
		final List<int[]> solution = gameBoard.solve();
		cheating = true;
		resetButton.setEnabled(false);
		solveButton.setEnabled(false);
		// A new or loaded board would take the played board away from under the moves.
		frame.newMenuItem.setEnabled(false);
		frame.loadMenuItem.setEnabled(false);
		statusTextField.setText("Watch closely ...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int[] move : solution) {
					RushHourVehicle vehicle = gameBoard.getVehicleAtIndex(move[0]);
					gameBoard.moveVehicle(vehicle, move[1], move[2]);
					boardPanel.goMove(vehicle, toPixels(vehicle));
				}
				cheating = false;
				resetButton.setEnabled(true);
				solveButton.setEnabled(true);
				frame.newMenuItem.setEnabled(true);
				frame.loadMenuItem.setEnabled(true);
				showSolved();
			}
		}).start();
	}

	/** Goes back to the starting state, or to the last solve state when the player picks it. */
	private void revert() {
		int choice = lastUnsolved == null ? JOptionPane.YES_OPTION : JOptionPane.showOptionDialog(frame,
				"Which state do you want to go back to?", "Revert", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new Object[] { "Starting state", "Last solve state" }, null);
		// Closing the dialog keeps the board as it is.
		if (choice == JOptionPane.CLOSED_OPTION)
			return;
		RushHourBoard state = choice == JOptionPane.NO_OPTION ? lastUnsolved : startUnsolved;
		gameBoard = state.getBoardFromHash(state.getHash());
		boardPanel.removeAll();
		for (int i = 0; i < gameBoard.getNumVehicles(); i++)
			showVehicle(gameBoard.getVehicleAtIndex(i));
		boardPanel.repaint();
		solveButtonText();
		statusTextField.setText("The board has been reverted. Drag vehicles to get the red car to the exit.");
	}
}
