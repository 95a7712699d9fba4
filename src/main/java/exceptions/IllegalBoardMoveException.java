/*
 * Unchecked exception for an illegal board move, built from a vehicle color string.
 */
package exceptions;

public class IllegalBoardMoveException extends RushHourException {
    public IllegalBoardMoveException(String color){
        super(color);
    }
}
