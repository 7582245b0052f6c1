/*
 * Mutable holder for a code, a label, a level and a value, with no behaviour of its own.
 */
package app.tracking2;

public final class ConfigRecord {
    public int code;
    public String label;
    public int level;
    public String value;
}
