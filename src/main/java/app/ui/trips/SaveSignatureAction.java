/*
 * Turns the strokes drawn on a signature pad into a PNG in the app cache and passes the file Uri
 * to a callback. Errors are reported through a shared message state. With no strokes it only sets
 * a prompt. Otherwise it clears the message, renders every stroke onto a bitmap at least 100 by
 * 100 pixels, writes the file, and calls the callback. Any failure in rendering, writing or the
 * callback itself is logged and turned into a retry message.
 */
package app.ui.trips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import app.result.Failure;
import app.result.Result;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveSignatureAction implements Function0 {
    public final SnapshotStateList signatureStrokes;
    public final RowScope rowScope;
    public final MutableState errorMessage;
    public final MutableState canvasSize;
    public final Context context;
    public final Function1 onSaved;

    public SaveSignatureAction(SnapshotStateList snapshotStateList, RowScopeInstance rowScopeInstance, MutableState mutableState, MutableState mutableState2, Context context, Function1 valueCallback) {
        this.signatureStrokes = snapshotStateList;
        this.rowScope = rowScopeInstance;
        this.errorMessage = mutableState;
        this.canvasSize = mutableState2;
        this.context = context;
        this.onSaved = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        Context context = this.context;
        Function1 valueCallback = this.onSaved;
        MutableState mutableState = this.errorMessage;
        SnapshotStateList snapshotStateList = this.signatureStrokes;
        // An empty list stops here, before any bitmap or file is created, and leaves the prompt as
        // the only effect.
        if (snapshotStateList.isEmpty()) {
            mutableState.setValue("Please draw a signature first.");
        } else {
            mutableState.setValue(null);
            MutableState mutableState2 = this.canvasSize;
            // Each dimension is raised to at least 100 pixels. For example, a measured canvas of
            // 80 by 300 gives a 100 by 300 bitmap. This keeps createBitmap from getting a zero
            // size before the pad has been measured.
            int width = SignatureGeometry.intSizeWidth(mutableState2.getValue());
            int i = 100;
            if (width < 100) {
                width = 100;
            }
            int height = SignatureGeometry.intSizeHeight(mutableState2.getValue());
            if (height >= 100) {
                i = height;
            }
            try {
                Bitmap createBitmap = Bitmap.createBitmap(width, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                // The colour ints are ARGB, so the background is opaque white and the strokes
                // below are opaque black.
                canvas.drawColor(-1);
                Paint paint = new Paint();
                paint.setColor(-16777216);
                paint.setStrokeWidth(4.0f);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                Iterator it = snapshotStateList.iterator();
                while (it.hasNext()) {
                    List list = ((SignaturePath) it.next()).points;
                    int size = list.size();
                    // Each stroke is drawn as line segments between consecutive points, so a
                    // stroke with a single point draws nothing. Point coordinates are used as they
                    // are and are not scaled to the clamped bitmap size.
                    for (int i2 = 1; i2 < size; i2++) {
                        int i3 = i2 - 1;
                        canvas.drawLine(SignatureGeometry.offsetX(list.get(i3)), SignatureGeometry.offsetY(list.get(i3)), SignatureGeometry.offsetX(list.get(i2)), SignatureGeometry.offsetY(list.get(i2)), paint);
                    }
                }
                // The file name uses the current millisecond time, so each save writes a new file
                // in the cache directory instead of replacing an earlier one.
                File file = new File(context.getCacheDir(), "sig_" + System.currentTimeMillis() + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // If compress throws, closeFinally closes the stream with that throwable and the
                // exception is rethrown to the outer catch.
                try {
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        throw th2;
                    }
                }
                // The stream is closed before the Uri is handed out, so the callback sees a fully
                // written file.
                fileOutputStream.close();
                Uri fromFile = Uri.fromFile(file);
                // The callback runs inside the try, so an exception it throws is also reported as
                // a failed save.
                valueCallback.invoke(fromFile);
                obj = Unit.INSTANCE;
            } catch (Throwable th3) {
                obj = new Failure(th3);
            }
            Throwable exceptionOrNull = Result.exceptionOrNull(obj);
            if (exceptionOrNull != null) {
                Log.e("SignaturePad", "Failed to save signature", exceptionOrNull);
                mutableState.setValue("Failed to save. Please try again.");
            }
        }
        return Unit.INSTANCE;
    }
}
