package gui;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import rushhour.RushHourBoard;

/**
 * Reads and writes game files, one vehicle a line ("Red 1 2 2 H": color, column, row, length and
 * orientation), and turns board squares into the board panel's pixels and back.
 */
public class RushHourDomain {
	/**
	 * Adds the file's vehicles to the board under its rules. A file that breaks a rule or holds a
	 * bad number adds none of them.
	 */
	public static void loadGame(File file, RushHourBoard board) throws IOException {
		String hash;
		try (FileInputStream in = new FileInputStream(file)) {
			hash = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		RushHourBoard loaded = board.getBoardFromHash(hash);
		for (int i = 0; i < loaded.getNumVehicles(); i++)
			board.addVehicle(loaded.getVehicleAtIndex(i));
	}

	public static void saveGame(File file, RushHourBoard board) throws IOException {
		try (FileWriter writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			writer.write(board.getHash());
		}
	}

	/** The top-left pixel of a square. */
	public static Point unsimplifyPoint(Point square, int pixelWidth, int squaresWide, int pixelHeight, int squaresHigh) {
		return new Point(square.x * pixelWidth / squaresWide, square.y * pixelHeight / squaresHigh);
	}

	/** The square holding a pixel; pixels left of or above the board give negative squares. */
	public static Point simplifyPoint(Point pixel, int pixelWidth, int squaresWide, int pixelHeight, int squaresHigh) {
		return new Point(Math.floorDiv(pixel.x * squaresWide, pixelWidth), Math.floorDiv(pixel.y * squaresHigh, pixelHeight));
	}
}
