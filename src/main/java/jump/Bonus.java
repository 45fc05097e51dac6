/*
 * Declares a class with one private integer field and no methods.
 */
package jump;

public class Bonus {
    private int tipe;
}
