package rushhour;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import exceptions.IllegalBoardMoveException;
import exceptions.InvalidFirstVehicleException;
import exceptions.InvalidVehicleColorException;
import exceptions.InvalidVehicleException;
import exceptions.OffGameBoardException;
import exceptions.RedCarException;
import exceptions.VehicleDoesNotExistException;
import exceptions.VehicleOverlapException;

/**
 * The game board: the vehicles standing on it, red car first, and the rules that every add,
 * remove and move goes through. Squares count from 0 at the top left, column first.
 */
public class RushHourBoard {
	public static final int boardWidth = 6;
	public static final int boardHeight = 6;
	/** The red car's row, the third, whose right end holds the exit. */
	public static final int EXIT_ROW = 2;
	public static final String RED = "Red";

	private final List<RushHourVehicle> vehicles = new ArrayList<RushHourVehicle>();

	public int getNumVehicles() {
		return vehicles.size();
	}

	public RushHourVehicle getVehicleAtIndex(int i) {
		return vehicles.get(i);
	}

	/** The vehicle covering the square, or null when it is free. */
	public RushHourVehicle getVehicleAt(int x, int y) {
		for (RushHourVehicle vehicle : vehicles) {
			int dx = x - vehicle.getVehicleX(), dy = y - vehicle.getVehicleY();
			if (vehicle.isHorizontal() ? dy == 0 && dx >= 0 && dx < vehicle.getLength()
					: dx == 0 && dy >= 0 && dy < vehicle.getLength())
				return vehicle;
		}
		return null;
	}

	public boolean hasColor(String color) {
		for (RushHourVehicle vehicle : vehicles)
			if (vehicle.getColor().equals(color))
				return true;
		return false;
	}

	/** Adds the vehicle under the board's rules, each broken rule throwing its own exception. */
	public void addVehicle(RushHourVehicle vehicle) {
		String color = vehicle.getColor();
		int length = vehicle.getLength();
		char orientation = vehicle.getOrientation();
		if ((length != 2 && length != 3) || (orientation != 'H' && orientation != 'V'))
			throw new InvalidVehicleException();
		if (!hasColor(RED)) {
			if (!RED.equals(color) || length != 2)
				throw new InvalidFirstVehicleException();
			if (orientation != 'H' || vehicle.getVehicleY() != EXIT_ROW)
				throw new RedCarException();
		} else if (hasColor(color) || !Arrays.asList(RushHourVehicle.COLOR_NAMES).contains(color))
			throw new InvalidVehicleColorException();
		for (int i = 0; i < length; i++) {
			int x = vehicle.getVehicleX() + (vehicle.isHorizontal() ? i : 0);
			int y = vehicle.getVehicleY() + (vehicle.isHorizontal() ? 0 : i);
			if (x < 0 || y < 0 || x >= boardWidth || y >= boardHeight)
				throw new OffGameBoardException(x, y);
			RushHourVehicle other = getVehicleAt(x, y);
			if (other != null)
				throw new VehicleOverlapException(x, y, other.getColor());
		}
		// The red car stays first, as the game files and the solver expect.
		vehicles.add(RED.equals(color) ? 0 : vehicles.size(), vehicle);
	}

	/** Removes and returns the vehicle covering the square. */
	public RushHourVehicle removeVehicle(int x, int y) {
		RushHourVehicle vehicle = getVehicleAt(x, y);
		if (vehicle == null)
			throw new VehicleDoesNotExistException();
		vehicles.remove(vehicle);
		return vehicle;
	}

	/**
	 * Slides the vehicle along its own axis so that its top-left square is (x, y), through free
	 * squares on the board only.
	 */
	public void moveVehicle(RushHourVehicle vehicle, int x, int y) {
		int dx = x - vehicle.getVehicleX(), dy = y - vehicle.getVehicleY();
		if (vehicle.isHorizontal() ? dy != 0 : dx != 0)
			throw new IllegalBoardMoveException(vehicle.getColor());
		int distance = Math.abs(dx + dy), step = Integer.signum(dx + dy);
		for (int i = 1; i <= distance; i++) {
			// The square the vehicle's front enters at this step of the slide.
			int front = (step > 0 ? vehicle.getLength() - 1 : 0) + i * step;
			int frontX = vehicle.getVehicleX() + (vehicle.isHorizontal() ? front : 0);
			int frontY = vehicle.getVehicleY() + (vehicle.isHorizontal() ? 0 : front);
			if (frontX < 0 || frontY < 0 || frontX >= boardWidth || frontY >= boardHeight
					|| getVehicleAt(frontX, frontY) != null)
				throw new IllegalBoardMoveException(vehicle.getColor());
		}
		vehicle.setVehiclePosition(x, y);
	}

	/** True when the red car's right end stands in the last column, over the exit. */
	public boolean isSolved() {
		if (!hasColor(RED))
			return false;
		RushHourVehicle redCar = vehicles.get(0);
		return redCar.getVehicleX() + redCar.getLength() == boardWidth;
	}

	/** The whole board as text, one vehicle a line in the game-file format, red car first. */
	public String getHash() {
		StringBuilder hash = new StringBuilder();
		for (RushHourVehicle vehicle : vehicles)
			hash.append(vehicle.getColor() + " " + vehicle.getVehicleX() + " " + vehicle.getVehicleY() + " "
					+ vehicle.getLength() + " " + vehicle.getOrientation() + "\n");
		return hash.toString();
	}

	/**
	 * A new board holding the vehicles of a hash, each added under the rules; a field that is not
	 * a number throws NumberFormatException.
	 */
	public RushHourBoard getBoardFromHash(String hash) {
		RushHourBoard board = new RushHourBoard();
		for (String line : hash.split("\\R")) {
			if (line.isBlank())
				continue;
			String[] fields = line.trim().split(" ");
			if (fields.length != 5 || fields[4].length() != 1)
				throw new InvalidVehicleException();
			board.addVehicle(new RushHourVehicle(fields[0], Integer.parseInt(fields[1]), Integer.parseInt(fields[2]),
					Integer.parseInt(fields[3]), fields[4].charAt(0)));
		}
		return board;
	}

	/**
	 * Finds a fewest-moves solution by a breadth-first search over the board's states, a slide of
	 * any length being one move. A state holds, for each vehicle in order, the column or row along
	 * which it slides. Returns the moves as {vehicle index, x, y}, none when the board is already
	 * solved, or null when it cannot be solved.
	 */
	public List<int[]> solve() {
		if (!hasColor(RED))
			return null;
		char[] start = new char[vehicles.size()];
		for (int i = 0; i < start.length; i++) {
			RushHourVehicle vehicle = vehicles.get(i);
			start[i] = (char) (vehicle.isHorizontal() ? vehicle.getVehicleX() : vehicle.getVehicleY());
		}
		Map<String, String> previous = new HashMap<String, String>();
		Queue<String> queue = new ArrayDeque<String>();
		previous.put(new String(start), null);
		queue.add(new String(start));
		while (!queue.isEmpty()) {
			String state = queue.poll();
			if (state.charAt(0) + vehicles.get(0).getLength() == boardWidth)
				return movesTo(state, previous);
			boolean[][] taken = new boolean[boardWidth][boardHeight];
			for (int i = 0; i < state.length(); i++)
				for (int j = 0; j < vehicles.get(i).getLength(); j++)
					taken[x(i, state.charAt(i) + j)][y(i, state.charAt(i) + j)] = true;
			for (int i = 0; i < state.length(); i++) {
				int size = vehicles.get(i).isHorizontal() ? boardWidth : boardHeight;
				for (int step = -1; step <= 1; step += 2) {
					char[] next = state.toCharArray();
					int front = step > 0 ? next[i] + vehicles.get(i).getLength() : next[i] - 1;
					while (front >= 0 && front < size && !taken[x(i, front)][y(i, front)]) {
						next[i] += step;
						front += step;
						String key = new String(next);
						if (!previous.containsKey(key)) {
							previous.put(key, state);
							queue.add(key);
						}
					}
				}
			}
		}
		return null;
	}

	private List<int[]> movesTo(String state, Map<String, String> previous) {
		LinkedList<int[]> moves = new LinkedList<int[]>();
		for (String before = previous.get(state); before != null; state = before, before = previous.get(state))
			for (int i = 0; i < state.length(); i++)
				if (state.charAt(i) != before.charAt(i))
					moves.addFirst(new int[] { i, x(i, state.charAt(i)), y(i, state.charAt(i)) });
		return moves;
	}

	/** The column of the square at that coordinate along vehicle i's axis. */
	private int x(int i, int position) {
		return vehicles.get(i).isHorizontal() ? position : vehicles.get(i).getVehicleX();
	}

	/** The row of the square at that coordinate along vehicle i's axis. */
	private int y(int i, int position) {
		return vehicles.get(i).isHorizontal() ? vehicles.get(i).getVehicleY() : position;
	}
}
