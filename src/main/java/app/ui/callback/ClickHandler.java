package app.ui.callback;

import android.view.View;

/**
 * A view click listener that hands each click to its binding together with the source id it was
 * made with, so one binding method can tell its clickable views apart.
 */
public final class ClickHandler implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickHandler(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void onClick(int sourceId, View callbackArg_0);
  }
}
