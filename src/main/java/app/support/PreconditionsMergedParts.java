package app.support;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import coil.EventListener;
import coil.request.ImageRequest;

// The library interfaces that the obfuscator merged into Preconditions (compose's DoubleFunction of
// the colour spaces, TextInclusionStrategy and VisualTransformation defaults, coil's
// EventListener.Factory), moved out of the built class: they call those libraries' internal,
// obfuscated members (ColorSpaces.a, Rgb.h, TextInclusionStrategy.Companion.c, ...), and the app
// takes these from the real libraries.
/**
 * One class serves several interfaces. kind chooses the branch in invoke and isIncluded, and the
 * other overrides ignore it.
 */
public final class PreconditionsMergedParts implements DoubleFunction, callbacks.Callback, TextInclusionStrategy, VisualTransformation, EventListener.Factory {
   public final int kind;

   public PreconditionsMergedParts(int kind) {
      this.kind = kind;
   }

   @Override
   public EventListener create(ImageRequest request) {
      return EventListener.Factory.b(request);
   }

   @Override
   public TransformedText filter(AnnotatedString text) {
      return VisualTransformation.Companion.a(text);
   }

   @Override
   public double invoke(double value) {
      double result;
      // Any kind other than 3 or 4 takes the default branch.
      switch(this.kind) {
      case 3:
         result = ColorSpaces.a(value);
         break;
      case 4:
         result = ColorSpaces.b(value);
         break;
      default:
         result = Rgb.h(value);
      }

      return result;
   }

   @Override
   public boolean isIncluded(Rect textBounds, Rect selectionBounds) {
      boolean included;
      // Any kind other than 8 or 9 takes the default branch.
      switch(this.kind) {
      case 8:
         included = TextInclusionStrategy.Companion.c(textBounds, selectionBounds);
         break;
      case 9:
         included = TextInclusionStrategy.Companion.a(textBounds, selectionBounds);
         break;
      default:
         included = TextInclusionStrategy.Companion.b(textBounds, selectionBounds);
      }

      return included;
   }
}
