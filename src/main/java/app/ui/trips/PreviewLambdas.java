/*
 * Holds five composable lambdas built once, when the class is first initialised, each with a fixed
 * key and tracking turned off. Four wrap factory instances with ids 18 to 21 and the fifth wraps a
 * builder with id 20. Because the fields are static and final, every reader shares the same
 * instances.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
   public static final ComposableLambda previewOne;
   public static final ComposableLambda previewTwo;
   public static final ComposableLambda previewThree;
   public static final ComposableLambda previewFour;
   public static final ComposableLambda previewFive;

   static {
      ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1640385149, false, new ComposableLambdaFactory(18));
      previewOne = lambda;
      lambda = ComposableLambdaKt.composableLambdaInstance(-34668988, false, new ComposableLambdaFactory(19));
      previewTwo = lambda;
      lambda = ComposableLambdaKt.composableLambdaInstance(684019309, false, new ComposableLambdaFactory(20));
      previewThree = lambda;
      lambda = ComposableLambdaKt.composableLambdaInstance(-976454825, false, new ComposableLambdaFactory(21));
      previewFour = lambda;
      lambda = ComposableLambdaKt.composableLambdaInstance(-816641178, false, new ComposableLambdaBuilder(20));
      previewFive = lambda;
   }
}
