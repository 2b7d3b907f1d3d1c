package app.pref;

import o.j;
import o.l.j.a.h;
import o.n.a.p;
import o.n.b.i;

/**
 * One-shot preference edit that writes the date period pattern under PERIOD_KEY.
 */
@o.l.j.a.e(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setPeriod$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetPeriodCoroutine extends h implements p {
   public m.l.c.h.a preferences;
   public final String period;

   // Stores the period format in the preferences being edited
   @Override
   public final Object i(Object result) {
      // Rethrows if the resumed result is a failure, so the pattern is not written.
      c.d.a.d.a.X0(result);
      // Preferences must already be bound by b; a null field throws here.
      preferences.d(UserPreferencesRepository.PERIOD_KEY, period);
      return j.a;
   }

   // Runs the edit directly on the given preferences
   @Override
   public final Object l(Object value, Object continuation) {
      o.l.d completion = (o.l.d) continuation;
      i.e(completion, "completion");
      String period = this.period;
      // Direct path: writes to the passed preferences without creating a bound instance.
      completion.d();
      m.l.c.h.a editedPreferences = (m.l.c.h.a) value;
      j unit = j.a;
      c.d.a.d.a.X0(unit);
      editedPreferences.d(UserPreferencesRepository.PERIOD_KEY, period);
      return unit;
   }

   public SetPeriodCoroutine(String period, o.l.d completion) {
      super(2, completion);
      this.period = period;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final o.l.d<j> b(Object value, o.l.d<?> completion) {
      i.e(completion, "completion");
      // A fresh instance per edit keeps concurrent runs from sharing the preferences field.
      SetPeriodCoroutine coroutine = new SetPeriodCoroutine(this.period, completion);
      coroutine.preferences = (m.l.c.h.a) value;
      return (o.l.d<j>) (o.l.d) coroutine;
   }
}
