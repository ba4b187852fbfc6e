// Stand-in for TileProgressViewWrapper, a progress view drawn as a row of tiles. Written from
// the project's callers: LoadLayout builds it inside the layout's tagged view; the code sets the tile and
// loading colours and the progress (0-100), and the tiles up to the progress show in the loading colour.
package net.valnovio.tileprogressviewwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.DesignerCustomView;

public class TileProgressViewWrapper extends AbsObjectWrapper<TileProgressViewWrapper.TileProgressView>
        implements DesignerCustomView {
    /** Draws TILES square-ish tiles across its width with a gap between them. */
    public static class TileProgressView extends View {
        static final int TILES = 10;
        int tileColor = 0xFFE0E0E0;
        int loadingColor = 0xFF2196F3;
        int progress;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TileProgressView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float gap = getWidth() / (TILES * 10f);
            float tile = (getWidth() - gap * (TILES - 1)) / TILES;
            float size = Math.min(tile, getHeight());
            float top = (getHeight() - size) / 2f;
            // a tile is loaded once the progress passes its share of 100
            int loaded = progress * TILES / 100;
            for (int i = 0; i < TILES; i++) {
                paint.setColor(i < loaded ? loadingColor : tileColor);
                float left = i * (tile + gap);
                canvas.drawRect(left, top, left + tile, top + size, paint);
            }
        }
    }

    public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
        TileProgressView view = new TileProgressView(base.getContext());
        ViewGroup.LayoutParams lp = base.getLayoutParams();
        base.addView(view, base instanceof BALayout ? new BALayout.LayoutParams(0, 0, lp.width, lp.height)
                : new ViewGroup.LayoutParams(lp.width, lp.height));
        setObject(view);
    }

    public void setTileColor(int color) {
        getObject().tileColor = color;
        getObject().invalidate();
    }

    public void setLoadingColor(int color) {
        getObject().loadingColor = color;
        getObject().invalidate();
    }

    /** Sets the progress, from 0 to 100. */
    public void setProgress(int progress) {
        getObject().progress = progress;
        getObject().invalidate();
    }
}
