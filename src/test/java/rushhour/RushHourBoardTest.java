/*
 * Tests the board model alone, building each board from hash text with one line per vehicle:
 * color, column, row, length, and H or V. Solver moves are a vehicle index, a target column and a
 * target row.
 */
package rushhour;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import exceptions.IllegalBoardMoveException;
import exceptions.InvalidFirstVehicleException;
import exceptions.InvalidVehicleColorException;
import exceptions.InvalidVehicleException;
import exceptions.OffGameBoardException;
import exceptions.RedCarException;
import exceptions.VehicleDoesNotExistException;
import exceptions.VehicleOverlapException;

class RushHourBoardTest {
	private final RushHourBoard board = new RushHourBoard();

	private RushHourBoard board(String hash) {
		return board.getBoardFromHash(hash);
	}

	@Test
	void addingFollowsEachRule() {
		// A non-red or length-3 first vehicle breaks the first-vehicle rule; a red car outside row
		// 2 or standing upright breaks the red car rule.
		assertThrows(InvalidFirstVehicleException.class, () -> board("Blue 0 0 2 V\n"));
		assertThrows(InvalidFirstVehicleException.class, () -> board("Red 0 2 3 H\n"));
		assertThrows(RedCarException.class, () -> board("Red 0 1 2 H\n"));
		assertThrows(RedCarException.class, () -> board("Red 0 2 2 V\n"));
		// Length 4 and orientation D are not valid vehicles, and repeated or unknown colors are
		// refused.
		assertThrows(InvalidVehicleException.class, () -> board("Red 0 2 2 H\nBlue 0 0 4 V\n"));
		assertThrows(InvalidVehicleException.class, () -> board("Red 0 2 2 H\nBlue 0 0 2 D\n"));
		assertThrows(InvalidVehicleColorException.class, () -> board("Red 0 2 2 H\nRed 0 3 2 H\n"));
		assertThrows(InvalidVehicleColorException.class, () -> board("Red 0 2 2 H\nBlue 0 0 2 V\nBlue 5 0 2 V\n"));
		assertThrows(InvalidVehicleColorException.class, () -> board("Red 0 2 2 H\nChartreuse 0 0 2 V\n"));
		// Blue at (5,4), going down three squares, would reach row 6.
		assertThrows(OffGameBoardException.class, () -> board("Red 0 2 2 H\nBlue 5 4 3 V\n"));
		// Green at (4,2), standing upright, covers (4,3), inside Blue's squares 3 to 5 of row 3.
		assertThrows(VehicleOverlapException.class, () -> board("Red 0 2 2 H\nBlue 3 3 3 H\nGreen 4 2 2 V\n"));
		assertEquals("Red 0 2 2 H\nBlue 2 0 3 V\n", board("Red 0 2 2 H\nBlue 2 0 3 V\n").getHash());
	}

	@Test
	void removingLeavesTheBoardWithoutTheRedCarUntilItIsAddedAgain() {
		RushHourBoard game = board("Red 0 2 2 H\nBlue 2 0 3 V\n");
		// Any square of the red car removes it; until a red car is added back, any other vehicle
		// breaks the first-vehicle rule.
		assertThrows(VehicleDoesNotExistException.class, () -> game.removeVehicle(5, 5));
		assertEquals("Red", game.removeVehicle(1, 2).getColor());
		assertThrows(InvalidFirstVehicleException.class, () -> game.addVehicle(new RushHourVehicle("Green", 4, 0, 2, 'V')));
		game.addVehicle(new RushHourVehicle("Red", 3, 2, 2, 'H'));
		assertEquals("Red 3 2 2 H\nBlue 2 0 3 V\n", game.getHash());
	}

	@Test
	void movesSlideAlongTheAxisThroughFreeSquaresOnly() {
		RushHourBoard game = board("Red 0 2 2 H\nBlue 3 0 3 V\nGreen 5 3 2 V\n");
		RushHourVehicle red = game.getVehicleAtIndex(0), blue = game.getVehicleAtIndex(1);
		// Red can't leave its row or pass Blue in column 3, and Blue can't rise above row 0; once
		// Blue drops to rows 3 to 5, Red slides to (4,2) and the board is solved.
		assertThrows(IllegalBoardMoveException.class, () -> game.moveVehicle(red, 0, 3));
		assertThrows(IllegalBoardMoveException.class, () -> game.moveVehicle(red, 4, 2));
		assertThrows(IllegalBoardMoveException.class, () -> game.moveVehicle(blue, 3, -1));
		game.moveVehicle(blue, 3, 3);
		assertThrows(IllegalBoardMoveException.class, () -> game.moveVehicle(red, 2, 3));
		assertFalse(game.isSolved());
		game.moveVehicle(red, 4, 2);
		assertTrue(game.isSolved());
	}

	@Test
	void solverFindsTheFewestMovesOrNone() {
		// Red already at (4,2) needs no moves; a truck in its row makes solve return null.
		assertEquals(0, board("Red 4 2 2 H\n").solve().size());
		assertNull(board("Red 0 2 2 H\nBlue 3 2 3 H\n").solve());
		// Yellow keeps Blue from going down, so Green slides out of Blue's way, Blue goes up and
		// the red car slides out: three moves.
		RushHourBoard game = board("Red 0 2 2 H\nBlue 2 1 2 V\nGreen 1 0 2 H\nYellow 2 4 2 V\n");
		List<int[]> solution = game.solve();
		assertEquals(3, solution.size());
		// Replaying the moves checks that each one is legal and that together they reach the exit.
		for (int[] move : solution)
			game.moveVehicle(game.getVehicleAtIndex(move[0]), move[1], move[2]);
		assertTrue(game.isSolved());
	}
}
