/*
 * View binding for the appointment scheduler layout. inflate builds the layout detached,
 * optionally adds it to the parent and hands the root to bind. bind looks up seven child ids in
 * one fixed order, fails on the first that is missing, and passes the found views to the
 * constructor, which casts each by its index.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import appointment.scheduler.WeekView;

/**
 * Binding of appointment_scheduler, the appointment scheduler screen: title, week, selected day,
 * slot list and the close and confirm buttons.
 */
public final class AppointmentSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView weekDateView;

  @NonNull
  public final WeekView weekView;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final RecyclerView appointmentList;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Each index must match the position of its id in bind's array, or a cast fails or a field gets
   * the wrong view.
   */
  private AppointmentSchedulerBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.headerTitle = (TextView) views[0];
    this.weekDateView = (TextView) views[1];
    // The week strip is the app's own WeekView, so its id must point at that type in the layout.
    this.weekView = (WeekView) views[2];
    this.headerDate = (TextView) views[3];
    this.appointmentList = (RecyclerView) views[4];
    this.buttonClose = (Button) views[5];
    this.buttonConfirm = (Button) views[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still returns the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appointment_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view in field order; the first id that is missing is named in the exception. */
  @NonNull
  public static AppointmentSchedulerBinding bind(@NonNull View rootView) {
    // This order fixes the views array: index 0 is the header title and index 6 the confirm
    // button.
    int[] ids = {R.id.appointment_scheduler_header_title, R.id.appointment_scheduler_week_date,
        R.id.appointment_scheduler_week_view, R.id.appointment_scheduler_header_date,
        R.id.appointment_scheduler_list, R.id.appointment_scheduler_close,
        R.id.appointment_scheduler_confirm};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id, so later ones go unreported until that one is
      // fixed.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or this cast throws.
    return new AppointmentSchedulerBinding((LinearLayout) rootView, views);
  }
}
