/*
 * Unchecked marker exception, built only through the implicit no-argument constructor.
 */
package exceptions;

public class InvalidVehicleException extends RushHourException {
}
