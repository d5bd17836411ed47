/*
 * Connects the AgendaDetail screen to its layout and its click handlers through Butter Knife. The
 * constructor finds each required view by id in the source hierarchy, casts it to the declared
 * type and stores it in a field of the target. Three of the views also get click listeners that
 * call the target's spickerlist, scanAgenda and goBack methods. The binding keeps the target and
 * those three views so that unbind can null every field and detach the listeners. The constructor
 * must run after the layout is in place, since a required view that is missing makes the lookup
 * throw, and unbind may be called only once.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class AgendaDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AgendaDetail target;

  /**
   * This view and the two below are kept only so that unbind can remove their click listeners.
   * They are not fields of the target.
   */
  private View agendaspickerlistView;

  private View scanerView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity window and
   * not in one sub-tree.
   */
  public AgendaDetail_ViewBinding(AgendaDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgendaDetail_ViewBinding(final AgendaDetail target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
    // view has another type. Binding therefore fails at once instead of leaving a null field for
    // later.
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    // The view is fetched and cast in two steps because the raw view is needed twice: once for the
    // field and once for attaching the click listener. The quoted text names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.agendaspickerlist, "field 'agendaspickerlist' and method 'spickerlist'");
    target.agendaspickerlist = Utils.castView(view, R.id.agendaspickerlist, "field 'agendaspickerlist'", ImageView.class);
    agendaspickerlistView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so spickerlist is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spickerlist();
      }
    });
    // Bound the same way as agendaspickerlist: a field on the target, plus a listener that calls
    // scanAgenda.
    view = Utils.findRequiredView(source, R.id.scaner, "field 'scaner' and method 'scanAgenda'");
    target.scaner = Utils.castView(view, R.id.scaner, "field 'scaner'", ImageView.class);
    scanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanAgenda();
      }
    });
    // Views that need only a field and no click handler are looked up and cast in a single call.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.sponcerImage = Utils.findRequiredViewAsType(source, R.id.sponcerImage, "field 'sponcerImage'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_speakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tv_speakers'", TextView.class);
    target.tv_sponcers = Utils.findRequiredViewAsType(source, R.id.tv_sponcers, "field 'tv_sponcers'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
    target.sponcerLayout = Utils.findRequiredViewAsType(source, R.id.sponcerLayout, "field 'sponcerLayout'", LinearLayout.class);
    target.speakerMain = Utils.findRequiredViewAsType(source, R.id.speakerMain, "field 'speakerMain'", LinearLayout.class);
    target.code_surveyLayout = Utils.findRequiredViewAsType(source, R.id.code_surveyLayout, "field 'code_surveyLayout'", LinearLayout.class);
    target.speakerLayout = Utils.findRequiredViewAsType(source, R.id.speakerLayout, "field 'speakerLayout'", LinearLayout.class);
    target.tv_weblinks = Utils.findRequiredViewAsType(source, R.id.tv_weblinks, "field 'tv_weblinks'", TextView.class);
    target.tv_presentation = Utils.findRequiredViewAsType(source, R.id.tv_presentation, "field 'tv_presentation'", TextView.class);
    target.descriptionlayout = Utils.findRequiredViewAsType(source, R.id.descriptionlayout, "field 'descriptionlayout'", LinearLayout.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
    target.btn_entercode = Utils.findRequiredViewAsType(source, R.id.btn_entercode, "field 'btn_entercode'", Button.class);
    target.btn_takesurvey = Utils.findRequiredViewAsType(source, R.id.btn_takesurvey, "field 'btn_takesurvey'", Button.class);
    target.weblinksLayout = Utils.findRequiredViewAsType(source, R.id.weblinksLayout, "field 'weblinksLayout'", LinearLayout.class);
    target.presentationLayout = Utils.findRequiredViewAsType(source, R.id.presentationLayout, "field 'presentationLayout'", LinearLayout.class);
    // The three RecyclerView fields are only bound here. Their adapters and layout managers are
    // left to the target.
    target.registerLinkView = Utils.findRequiredViewAsType(source, R.id.registerLinkView, "field 'registerLinkView'", RecyclerView.class);
    target.agendaDocumentsView = Utils.findRequiredViewAsType(source, R.id.agendaDocumentsView, "field 'agendaDocumentsView'", RecyclerView.class);
    target.speakerView = Utils.findRequiredViewAsType(source, R.id.speakerView, "field 'speakerView'", RecyclerView.class);
    // img_back is bound only for its click, so no target field is set. Only the local backView
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind can still
    // reach its fields.
    AgendaDetail target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each bound field is nulled so that the activity no longer holds references to its views
    // after unbind.
    target.minus = null;
    target.plus = null;
    target.agendaspickerlist = null;
    target.scaner = null;
    target.headerImage = null;
    target.sponcerImage = null;
    target.tv_address = null;
    target.tv_duration = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_speakers = null;
    target.tv_sponcers = null;
    target.description = null;
    target.tv_location = null;
    target.linearimagelayout = null;
    target.sponcerLayout = null;
    target.speakerMain = null;
    target.code_surveyLayout = null;
    target.speakerLayout = null;
    target.tv_weblinks = null;
    target.tv_presentation = null;
    target.descriptionlayout = null;
    target.viewMore = null;
    target.btn_entercode = null;
    target.btn_takesurvey = null;
    target.weblinksLayout = null;
    target.presentationLayout = null;
    target.registerLinkView = null;
    target.agendaDocumentsView = null;
    target.speakerView = null;

    // The listeners capture the target, so they are removed here. After unbind a click on these
    // views no longer calls into the activity.
    agendaspickerlistView.setOnClickListener(null);
    agendaspickerlistView = null;
    scanerView.setOnClickListener(null);
    scanerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
