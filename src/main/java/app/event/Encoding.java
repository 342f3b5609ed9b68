package app.event;

import app.support.Preconditions;

/** Representation of the encoding to use for a payload. */
public final class Encoding {

  /**
   * A null name never produces an instance: the helper or the fallback throw null raises
   * NullPointerException.
   */
  public Encoding(String name) {
    if (name == null) {
      Preconditions.throwNullPointerException("name is null");
      throw null;
    }
    this.name = name;
  }

  public final String name;

  /**
   * Two encodings are considered equals if they are have the same name (case sensitive).
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof Encoding)) {
      return false;
    }

    Encoding that = (Encoding) o;
    return this.name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Uses only the name, matching equals, e.g. h = 1000003 ^ name.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Encoding{"
        + "name=\"" + name + "\""
        + "}";
  }
}
