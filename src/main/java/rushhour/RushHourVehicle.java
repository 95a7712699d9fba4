package rushhour;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * One car (two squares) or truck (three squares) of the game: its color's name, its top-left
 * square and its direction. As a component it paints itself filled in its color; the board panel
 * gives it its pixel size and location.
 */
public class RushHourVehicle extends JComponent {
	/**
	 * The color names a vehicle may have, in the order the color picker lists them. "Red" is the
	 * red car's alone.
	 */
	public static final String[] COLOR_NAMES = { "Red", "Blue", "Green", "Yellow", "Orange", "Pink", "Cyan",
			"Magenta", "Purple", "Brown", "Gray", "Black", "White", "Navy", "Teal", "Olive", "Maroon" };
	private static final Color[] COLORS = { Color.RED, Color.BLUE, new Color(0, 160, 0), Color.YELLOW,
			Color.ORANGE, Color.PINK, Color.CYAN, Color.MAGENTA, new Color(128, 0, 128), new Color(139, 69, 19),
			Color.GRAY, Color.BLACK, Color.WHITE, new Color(0, 0, 128), new Color(0, 128, 128),
			new Color(128, 128, 0), new Color(128, 0, 0) };

	private final String color;
	private final int length;
	/** 'H' for horizontal or 'V' for vertical, as in the game files. */
	private final char orientation;
	private int vehicleX;
	private int vehicleY;

	public RushHourVehicle(String color, int vehicleX, int vehicleY, int length, char orientation) {
		this.color = color;
		this.vehicleX = vehicleX;
		this.vehicleY = vehicleY;
		this.length = length;
		this.orientation = orientation;
	}

	public String getColor() {
		return color;
	}

	public int getVehicleX() {
		return vehicleX;
	}

	public int getVehicleY() {
		return vehicleY;
	}

	public int getLength() {
		return length;
	}

	public char getOrientation() {
		return orientation;
	}

	public boolean isHorizontal() {
		return orientation == 'H';
	}

	/** Only the board moves a vehicle, after checking its rules. */
	void setVehiclePosition(int vehicleX, int vehicleY) {
		this.vehicleX = vehicleX;
		this.vehicleY = vehicleY;
	}

	@Override
	protected void paintComponent(Graphics g) {
		for (int i = 0; i < COLOR_NAMES.length; i++)
			if (COLOR_NAMES[i].equals(color))
				g.setColor(COLORS[i]);
		g.fillRoundRect(3, 3, getWidth() - 6, getHeight() - 6, 16, 16);
		g.setColor(Color.DARK_GRAY);
		g.drawRoundRect(3, 3, getWidth() - 6, getHeight() - 6, 16, 16);
	}
}
