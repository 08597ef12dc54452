package uk.co.alviro.creditcard.bip;

import com.fd.accessplusecs.aqua.R;

/**
 * These values are assigned in the static block, so they are read at runtime, not inlined.
 */
public final class LayoutIds {
  public static final int layoutFirst;

  public static final int layoutSecond;

  public static final int layoutThird;

  public static final int layoutFourth;

  static {
    layoutFirst = 2131558444;
    layoutSecond = 2131558663;
    layoutThird = 2131558664;
    layoutFourth = 2131558693;
  }

  /** The layouts that bindings inflate by these names. */
  public static final int scrollContentLayout = R.layout.scroll_content_layout;

  public static final int tipsLayout = R.layout.tips_layout;

  public static final int toolbarLayout = R.layout.toolbar_layout;

  public static final int layoutUnauthenticatedChatBottomSheet = R.layout.unauthenticated_chat_bottom_sheet_fragment;
}
