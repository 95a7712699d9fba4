/*
 * Tests loading, saving and the chooser filter, with input files written into a JUnit temporary
 * folder.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import exceptions.InvalidVehicleException;
import exceptions.VehicleOverlapException;
import rushhour.RushHourBoard;

class RushHourDomainTest {
	@TempDir
	File folder;

	/**
	 * Writes the text as UTF-8 to a new or replaced file in the temporary folder.
	 */
	private File file(String name, String text) throws Exception {
		File file = new File(folder, name);
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	void loadGameRejectsEachKindOfBadFileAndAddsNothing() throws Exception {
		// All four loads fail on one board; the final count of zero shows that a bad second line
		// also keeps the valid red car out.
		RushHourBoard board = new RushHourBoard();
		assertThrows(FileNotFoundException.class, () -> RushHourDomain.loadGame(new File(folder, "none.rsh"), board));
		assertThrows(NumberFormatException.class, () -> RushHourDomain.loadGame(file("a.rsh", "Red 0 2 2 H\nBlue 0 x 2 V\n"), board));
		assertThrows(InvalidVehicleException.class, () -> RushHourDomain.loadGame(file("b.rsh", "Red 0 2 2 H\nBlue 0 0\n"), board));
		// Blue at column 1, three squares down, covers (1,2), which Red at (0,2) already holds.
		assertThrows(VehicleOverlapException.class, () -> RushHourDomain.loadGame(file("c.rsh", "Red 0 2 2 H\nBlue 1 0 3 V\n"), board));
		assertEquals(0, board.getNumVehicles());
	}

	@Test
	void savedGameLoadsBackTheSameBoard() throws Exception {
		RushHourBoard board = new RushHourBoard();
		// CRLF line ends and a blank line go in; the save holds one LF-ended line per vehicle.
		RushHourDomain.loadGame(file("level.dat", "Red 1 2 2 H\r\nBlue 0 0 3 V\r\n\r\nTeal 3 5 3 H\r\n"), board);
		File saved = new File(folder, "saved.rsh");
		RushHourDomain.saveGame(saved, board);
		assertEquals("Red 1 2 2 H\nBlue 0 0 3 V\nTeal 3 5 3 H\n", Files.readString(saved.toPath()));
		RushHourBoard loaded = new RushHourBoard();
		RushHourDomain.loadGame(saved, loaded);
		assertEquals(board.getHash(), loaded.getHash());
	}

	@Test
	void filterAcceptsFoldersAndItsExtensionsInAnyCase() {
		// Upper-case extensions still match lower-case names; folders pass, and a name with no dot
		// fails.
		ExtensionFileFilter filter = new ExtensionFileFilter("Games", new String[] { "LDF", "RSH", "DAT" });
		assertTrue(filter.accept(folder));
		assertTrue(filter.accept(new File("a.rsh")));
		assertTrue(filter.accept(new File("a.LDF")));
		assertFalse(filter.accept(new File("a.txt")));
		assertFalse(filter.accept(new File("rsh")));
	}
}
