/*
 * A serializable mutable boolean flag whose string form is just its value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
   public boolean enabled;

   @Override
   public String toString() {
      return String.valueOf(this.enabled);
   }
}
