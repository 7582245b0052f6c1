/*
 * Called with an index into items. It reads the chosen string and builds a display name from the
 * first contact in the host fragment's list. It then posts a BgSelectedEvent with that string, the
 * stored position and the name, and closes the activity.
 */
package app.contact;

import androidx.fragment.app.FragmentActivity;

import app.db.model.ContactInfo;
import app.db.model.RecordUtil;

import kotlin.collections.CollectionsKt;

import call.model.BgSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemPickHandler implements Function1 {
  public final ArrayList items;
  public final Integer position;
  public final ContactChildFragment host;
  public final FragmentActivity activity;

  public ItemPickHandler(ArrayList items, Integer position, ContactChildFragment host,
      FragmentActivity activity) {
    this.items = items;
    this.position = position;
    this.host = host;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object idxObj) {
    int idx = (Integer) idxObj;
    String selectedBg = (String) items.get(idx);
    EventBus bus = EventBus.getDefault();
    ContactInfo contactInfo = (ContactInfo) CollectionsKt.firstOrNull(host.items);
    String name;
    // Falls back to an empty name when the host list is empty or nameOrDefault gives null, so the
    // event never carries a null name.
    if (contactInfo == null || (name = RecordUtil.nameOrDefault(contactInfo, selectedBg)) == null) {
      name = "";
    }

    bus.post(new BgSelectedEvent(selectedBg, position, name));

    // The event is posted before finish, so subscribers get the choice before the screen closes.
    activity.finish();
    return Unit.INSTANCE;
  }
}
