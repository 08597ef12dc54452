/*
 * Binds the views of the fragment_more layout. It exposes the logout, switch-user and chat
 * controls, the menu list, the account number view, the unauthenticated chat layout and a touch
 * interceptor. inflate builds the layout and passes its root to bind. bind requires twelve
 * children in a fixed order, including a Barrier, a loading spinner, a container and a help text.
 * It throws naming the first one it cannot find. Every returned binding therefore refers to a
 * complete view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.ui.widgets.ItemAccountNumberWithCardView;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The app's ButtonPrimary found under buttom_more_unauth_chat, with the id spelled as it stands
   * in the layout.
   */
  public final ButtonPrimary unauthChatButton;

  /**
   * A plain TextView, not a Button. The layout view under button_more_logout only has to be a
   * TextView or subclass for the cast in bind to pass.
   */
  public final TextView logoutButton;

  public final TextView switchUserButton;

  public final AppCompatTextView chatButton;

  /**
   * RecyclerView found under list_more_menu_items. This binding only holds the reference and does
   * not configure it.
   */
  public final RecyclerView menuItemsList;

  public final ItemAccountNumberWithCardView accountNumberView;

  public final ConstraintLayout unauthChatLayout;

  public final View touchInterceptor;

  /**
   * Private, so only bind creates instances. All twelve view arguments are non-null by the time it
   * runs.
   */
  private MoreFragmentBinding(ConstraintLayout rootView,
      ButtonPrimary buttomMoreUnauthChat, TextView buttonMoreLogout,
      TextView buttonMoreSwitchUser, AppCompatTextView chatBtn,
      ProgressBar alveRioRegistrationLoadingSpinner,
      RecyclerView listMoreMenuItems,
      ItemAccountNumberWithCardView moreAccNumberLayout,
      FrameLayout moreContainer, Barrier moreTopBarrier,
      ConstraintLayout moreUnauthChatLayout, MaterialTextView textViewNeedHelp,
      View viewMoreTouchInterceptor) {
    this.rootView = rootView;
    this.unauthChatButton = buttomMoreUnauthChat;
    this.logoutButton = buttonMoreLogout;
    this.switchUserButton = buttonMoreSwitchUser;
    this.chatButton = chatBtn;
    this.menuItemsList = listMoreMenuItems;
    this.accountNumberView = moreAccNumberLayout;
    this.unauthChatLayout = moreUnauthChatLayout;
    this.touchInterceptor = viewMoreTouchInterceptor;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root. With attachToParent true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup that returns null breaks out of this block with id set to that view, so the
    // thrown message names the first missing one in this order.
    missingId: {
      id = R.id.buttom_more_unauth_chat;
      ButtonPrimary buttomMoreUnauthChat = ViewBindings.findChildViewById(rootView, id);
      if (buttomMoreUnauthChat == null) {
        break missingId;
      }

      id = R.id.button_more_logout;
      TextView buttonMoreLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreLogout == null) {
        break missingId;
      }

      id = R.id.button_more_switch_user;
      TextView buttonMoreSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreSwitchUser == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      AppCompatTextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      // The spinner is found under credit_coach_registration_loading_spinner and held in a local
      // named alveRioRegistrationLoadingSpinner. Renaming either side alone does not change the
      // lookup, which goes only by the id.
      id = R.id.credit_coach_registration_loading_spinner;
      ProgressBar alveRioRegistrationLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (alveRioRegistrationLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.list_more_menu_items;
      RecyclerView listMoreMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (listMoreMenuItems == null) {
        break missingId;
      }

      id = R.id.more_acc_number_layout;
      ItemAccountNumberWithCardView moreAccNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAccNumberLayout == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, not a visible view, but it is still required as a
      // child. Removing it from the layout makes bind throw at this step.
      id = R.id.more_top_barrier;
      Barrier moreTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moreTopBarrier == null) {
        break missingId;
      }

      id = R.id.more_unauth_chat_layout;
      ConstraintLayout moreUnauthChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreUnauthChatLayout == null) {
        break missingId;
      }

      id = R.id.text_view_need_help;
      MaterialTextView textViewNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewNeedHelp == null) {
        break missingId;
      }

      id = R.id.view_more_touch_interceptor;
      View viewMoreTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTouchInterceptor == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. Any other root type throws
      // ClassCastException after all lookups have passed.
      return new MoreFragmentBinding((ConstraintLayout) rootView, buttomMoreUnauthChat,
          buttonMoreLogout, buttonMoreSwitchUser, chatBtn, alveRioRegistrationLoadingSpinner,
          listMoreMenuItems, moreAccNumberLayout, moreContainer, moreTopBarrier,
          moreUnauthChatLayout, textViewNeedHelp, viewMoreTouchInterceptor);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
