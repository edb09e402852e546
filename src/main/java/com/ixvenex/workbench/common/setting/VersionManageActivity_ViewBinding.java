/*
 * Connects VersionManageActivity's bound fields and handlers to its views. The constructor finds
 * each of the four views by id, casts it and stores it in the activity field, then attaches a
 * listener that forwards events to the matching package-private method. The views and watchers are
 * kept so unbind can detach exactly those listeners and clear the activity fields. The
 * one-argument constructor uses the window's decor view as the root, so it only finds views after
 * setContentView. unbind may be called only once.
 */
package com.ixvenex.workbench.common.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.workbench.common.R;

public class VersionManageActivity_ViewBinding implements Unbinder {
  private VersionManageActivity target;

  /**
   * Kept so unbind can reach each view again to detach its listener after the activity fields are
   * nulled.
   */
  private View traceIpBinding;
  private TextWatcher traceIpTextWatcher;
  private View tracePortBinding;
  private TextWatcher tracePortTextWatcher;
  private View traceWriteLogBinding;
  private View traceEncodingBinding;

  public VersionManageActivity_ViewBinding(VersionManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionManageActivity_ViewBinding(final VersionManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing id is
    // reported by name.
    view = Utils.findRequiredView(source, R.id.trace_ip, "field 'traceIp' and method 'traceIpChange'");
    target.traceIp = Utils.castView(view, R.id.trace_ip, "field 'traceIp'", EditText.class);
    traceIpBinding = view;
    // Only onTextChanged forwards to the activity; the watcher also fires for programmatic
    // setText, not only for typing.
    traceIpTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.traceIpChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(traceIpTextWatcher);
    view = Utils.findRequiredView(source, R.id.trace_port, "field 'tracePort' and method 'tracePortChange'");
    target.tracePort = Utils.castView(view, R.id.trace_port, "field 'tracePort'", EditText.class);
    tracePortBinding = view;
    tracePortTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.tracePortChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tracePortTextWatcher);
    // The switch's checked-change listener forwards to traceWriteLogCheckedChange, including when
    // traceOff calls setChecked(false) on a switch that was on.
    view = Utils.findRequiredView(source, R.id.trace_writelog, "field 'traceWriteLog' and method 'traceWriteLogCheckedChange'");
    target.traceWriteLog = Utils.castView(view, R.id.trace_writelog, "field 'traceWriteLog'", Switch.class);
    traceWriteLogBinding = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.traceWriteLogCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trace_encoding, "field 'traceEncoding' and method 'setTraceEncodingItemSelected'");
    target.traceEncoding = Utils.castView(view, R.id.trace_encoding, "field 'traceEncoding'", Spinner.class);
    traceEncodingBinding = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.setTraceEncodingItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  public void unbind() {
    VersionManageActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.traceIp = null;
    target.tracePort = null;
    target.traceWriteLog = null;
    target.traceEncoding = null;

    ((TextView) traceIpBinding).removeTextChangedListener(traceIpTextWatcher);
    traceIpTextWatcher = null;
    traceIpBinding = null;
    ((TextView) tracePortBinding).removeTextChangedListener(tracePortTextWatcher);
    tracePortTextWatcher = null;
    tracePortBinding = null;
    ((CompoundButton) traceWriteLogBinding).setOnCheckedChangeListener(null);
    traceWriteLogBinding = null;
    ((AdapterView<?>) traceEncodingBinding).setOnItemSelectedListener(null);
    traceEncodingBinding = null;
  }
}
