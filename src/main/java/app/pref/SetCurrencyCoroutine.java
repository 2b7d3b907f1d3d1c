package app.pref;

import o.j;
import o.l.j.a.h;
import o.n.a.p;
import o.n.b.i;

/**
 * One-shot preference edit that writes the currency under CURRENCY_KEY and completes.
 */
@o.l.j.a.e(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setCurrency$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetCurrencyCoroutine extends h implements p {
   public m.l.c.h.a preferences;
   public final String currency;

   // Stores the currency in the preferences being edited
   @Override
   public final Object i(Object result) {
      // Rethrows if the resumed result is a failure, so the write is skipped.
      c.d.a.d.a.X0(result);
      // Preferences must already be bound by b; otherwise this throws.
      preferences.d(UserPreferencesRepository.CURRENCY_KEY, currency);
      return j.a;
   }

   // Runs the edit directly on the given preferences
   @Override
   public final Object l(Object value, Object continuation) {
      o.l.d completion = (o.l.d) continuation;
      i.e(completion, "completion");
      String currency = this.currency;
      // Direct path: does the write without creating a bound instance.
      completion.d();
      m.l.c.h.a editedPreferences = (m.l.c.h.a) value;
      j unit = j.a;
      c.d.a.d.a.X0(unit);
      editedPreferences.d(UserPreferencesRepository.CURRENCY_KEY, currency);
      return unit;
   }

   public SetCurrencyCoroutine(String currency, o.l.d completion) {
      super(2, completion);
      this.currency = currency;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final o.l.d<j> b(Object value, o.l.d<?> completion) {
      i.e(completion, "completion");
      // Each edit gets a new instance so concurrent edits do not share the preferences field.
      SetCurrencyCoroutine coroutine = new SetCurrencyCoroutine(this.currency, completion);
      coroutine.preferences = (m.l.c.h.a) value;
      return (o.l.d<j>) (o.l.d) coroutine;
   }
}
