/*
 * Immutable record of a country's code, name, dial code and flag string, with value equality over
 * all four fields.
 */
package app.ui.screens;

public final class DialCountry {
    public final String code;
    public final String name;
    public final String dialCode;
    public final String flag;

    public DialCountry(String code, String name, String dialCode, String flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise all four fields must match by String.equals. A
        // null field on this object throws NullPointerException.
        if (this != other) {
            if (other instanceof DialCountry) {
                DialCountry b = (DialCountry) other;
                if (code.equals(b.code) && name.equals(b.name) && dialCode.equals(b.dialCode) && flag.equals(b.flag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 in field order, so equal objects hash equally;
        // a null field throws here too.
        int hash = ((code.hashCode() * 31 + name.hashCode()) * 31 + dialCode.hashCode()) * 31;
        return flag.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "DialCountry(code=" + code + ", name=" + name + ", dialCode=" + dialCode + ", flag=" + flag + ")";
    }
}
