/*
 * Root unchecked exception of the game, extended by every other exception here, with constructors
 * taking a color, coordinates, or both.
 */
package exceptions;

public class RushHourException extends RuntimeException {
    /**
     * A generic one-size-fits-all exception.
     */
    public RushHourException(){
        super();
    }

    public RushHourException(String color){};

    public RushHourException(int x, int y){};

    public RushHourException(int x, int y, String color){};
}
