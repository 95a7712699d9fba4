package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import rushhour.RushHourBoard;
import rushhour.RushHourVehicle;

/**
 * The board's drawing surface: a grid of squares with the exit arrow at the right end of the
 * third row. It has no layout manager; each vehicle component stands at its own pixel location.
 */
public class BoardPanel extends JPanel {
	private static final int SQUARE_SIZE = 60;
	private static final int SLIDE_STEPS = 12;

	public BoardPanel() {
		super(null);
		setPreferredSize(new Dimension(SQUARE_SIZE * RushHourBoard.boardWidth, SQUARE_SIZE * RushHourBoard.boardHeight));
		setBackground(new Color(225, 225, 225));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.GRAY);
		for (int i = 0; i <= RushHourBoard.boardWidth; i++)
			g.drawLine(i * getWidth() / RushHourBoard.boardWidth, 0, i * getWidth() / RushHourBoard.boardWidth, getHeight());
		for (int i = 0; i <= RushHourBoard.boardHeight; i++)
			g.drawLine(0, i * getHeight() / RushHourBoard.boardHeight, getWidth(), i * getHeight() / RushHourBoard.boardHeight);
		int squareWidth = getWidth() / RushHourBoard.boardWidth, squareHeight = getHeight() / RushHourBoard.boardHeight;
		int middle = RushHourBoard.EXIT_ROW * squareHeight + squareHeight / 2;
		g.setColor(new Color(0, 140, 0));
		g.fillPolygon(new int[] { getWidth() - squareWidth / 2, getWidth() - 4, getWidth() - squareWidth / 2 },
				new int[] { middle - squareHeight / 3, middle, middle + squareHeight / 3 }, 3);
	}

	/**
	 * Sizes the vehicle to its squares and brings it to the pixel point. Off the event dispatch
	 * thread it slides there step by step; on it, where no step could be painted, it jumps.
	 */
	public void goMove(RushHourVehicle vehicle, Point point) {
		int squareWidth = getWidth() / RushHourBoard.boardWidth, squareHeight = getHeight() / RushHourBoard.boardHeight;
		if (vehicle.isHorizontal())
			vehicle.setSize(squareWidth * vehicle.getLength(), squareHeight);
		else
			vehicle.setSize(squareWidth, squareHeight * vehicle.getLength());
		Point from = vehicle.getLocation();
		if (!from.equals(point) && !SwingUtilities.isEventDispatchThread()) {
			for (int step = 1; step < SLIDE_STEPS; step++) {
				vehicle.setLocation(from.x + (point.x - from.x) * step / SLIDE_STEPS, from.y + (point.y - from.y) * step / SLIDE_STEPS);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		vehicle.setLocation(point);
		repaint();
	}
}
