/*
 * Unchecked exception for a position off the game board, built from x and y coordinates.
 */
package exceptions;

public class OffGameBoardException extends RushHourException {
    public OffGameBoardException(int x, int y){
        super(x,y);
    }
}
