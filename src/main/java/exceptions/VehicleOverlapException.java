/*
 * Unchecked exception for vehicles overlapping, built from the x and y coordinates and a color.
 */
package exceptions;

public class VehicleOverlapException extends RushHourException {
    public VehicleOverlapException(int x, int y, String color){
        super(x,y,color);
    }
}
