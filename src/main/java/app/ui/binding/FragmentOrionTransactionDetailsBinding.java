/*
 * Wraps the transaction details layout, whose root is a FrameLayout. bind resolves eleven child
 * views by id, from back_button through title_view, and the binding keeps the back button plus
 * seven of the text views. Callers either inflate the layout here or pass an already inflated root
 * to bind. In both paths every listed id must be present, or an exception naming the first absent
 * one is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentOrionTransactionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final AppCompatImageButton backButton;

  public final MaterialTextView textBeingProcessed;

  public final MaterialTextView textProcessTime;

  public final MaterialTextView textPurchaseDate;

  public final MaterialTextView textReference;

  public final MaterialTextView textReferenceNumber;

  public final MaterialTextView textTransactionAmount;

  public final MaterialTextView titleView;

  private FragmentOrionTransactionDetailsBinding(FrameLayout rootView,
      AppCompatImageButton backButton, ImageView imageCircle,
      View tagMyAccountUpperContent, MaterialTextView textBeingProcessed,
      MaterialTextView textProcessTime, MaterialTextView textPurchaseDate,
      MaterialTextView textPurchased, MaterialTextView textReference,
      MaterialTextView textReferenceNumber,
      MaterialTextView textTransactionAmount, MaterialTextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.textBeingProcessed = textBeingProcessed;
    this.textProcessTime = textProcessTime;
    this.textPurchaseDate = textPurchaseDate;
    this.textReference = textReference;
    this.textReferenceNumber = textReferenceNumber;
    this.textTransactionAmount = textTransactionAmount;
    this.titleView = titleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOrionTransactionDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView after detached inflation so that bind gets the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_orion_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrionTransactionDetailsBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the same order as the constructor parameters. Each result is cast to its
    // variable's type, so a view with the right id but a different class fails with a class cast
    // error at that lookup, not with the missing-id message.
    missingId: {
      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.tag_my_account_upper_content;
      // Requested as a plain View, so any view class carrying this id passes the check.
      View tagMyAccountUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (tagMyAccountUpperContent == null) {
        break missingId;
      }

      id = R.id.text_being_processed;
      MaterialTextView textBeingProcessed = ViewBindings.findChildViewById(rootView, id);
      if (textBeingProcessed == null) {
        break missingId;
      }

      id = R.id.text_process_time;
      MaterialTextView textProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (textProcessTime == null) {
        break missingId;
      }

      id = R.id.text_purchase_date;
      MaterialTextView textPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseDate == null) {
        break missingId;
      }

      id = R.id.text_purchased;
      MaterialTextView textPurchased = ViewBindings.findChildViewById(rootView, id);
      if (textPurchased == null) {
        break missingId;
      }

      id = R.id.text_reference;
      MaterialTextView textReference = ViewBindings.findChildViewById(rootView, id);
      if (textReference == null) {
        break missingId;
      }

      id = R.id.text_reference_number;
      MaterialTextView textReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textReferenceNumber == null) {
        break missingId;
      }

      id = R.id.text_transaction_amount;
      MaterialTextView textTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionAmount == null) {
        break missingId;
      }

      id = R.id.title_view;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every child was found.
      return new FragmentOrionTransactionDetailsBinding((FrameLayout) rootView, backButton,
          imageCircle, tagMyAccountUpperContent, textBeingProcessed, textProcessTime,
          textPurchaseDate, textPurchased, textReference, textReferenceNumber,
          textTransactionAmount, titleView);
    }
    // Worked example: if only text_reference is absent, the seven lookups before it succeed, id
    // then holds R.id.text_reference, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
