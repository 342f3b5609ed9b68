/*
 * Holds an event's required payload and optional productData as an immutable value. Equality, hash
 * and text cover those two fields plus a fixed null code and the constant priority
 * ComposableBlockLambda.DEFAULT, so two events with equal payloads and equal productData always
 * compare equal.
 */
package app.event;

import app.support.Preconditions;

public final class Event {

  public Event(Object payload, SizeChangeCallback productData) {
    // A null payload is rejected here because equals and hashCode call methods on it without
    // checking; throw null raises a NullPointerException even if the helper returns.
    if (payload == null) {
      Preconditions.throwNullPointerException("Null payload");
      throw null;
    }
    this.payload = payload;
    // productData may be null; equals then matches only another null, and hashCode adds 0 for it.
    this.productData = productData;
  }

  public final Object payload;
  public final SizeChangeCallback productData;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      return this.payload.equals(that.payload)
          && ComposableBlockLambda.DEFAULT.equals(ComposableBlockLambda.DEFAULT)
          && (this.productData == null
              ? that.productData == null
              : this.productData.equals(that.productData));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The code is always null and contributes 0.
    h *= 1000003;
    h ^= this.payload.hashCode();
    h *= 1000003;
    h ^= ComposableBlockLambda.DEFAULT.hashCode();
    h *= 1000003;
    h ^= (productData == null) ? 0 : this.productData.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + null + ", "
        + "payload=" + payload + ", "
        + "priority=" + ComposableBlockLambda.DEFAULT + ", "
        + "productData=" + productData
        + "}";
  }
}
