package app.pref;

import o.j;
import o.l.j.a.h;
import o.n.a.p;
import o.n.b.i;

/**
 * One-shot preference edit that writes the fingerprint auth flag under FINGERPRINT_AUTH_KEY.
 */
@o.l.j.a.e(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setFingerPrintAuth$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetFingerPrintAuthCoroutine extends h implements p {
   public m.l.c.h.a preferences;
   public final boolean fingerPrintAuth;

   // Stores the fingerprint auth flag in the preferences being edited
   @Override
   public final Object i(Object result) {
      // Rethrows if the resumed result is a failure, so the flag is not written.
      c.d.a.d.a.X0(result);
      // Preferences must already be set by b; a null field throws here.
      preferences.d(UserPreferencesRepository.FINGERPRINT_AUTH_KEY, fingerPrintAuth);
      return j.a;
   }

   // Runs the edit directly on the given preferences
   @Override
   public final Object l(Object value, Object continuation) {
      o.l.d completion = (o.l.d) continuation;
      i.e(completion, "completion");
      boolean fingerPrintAuth = this.fingerPrintAuth;
      // Direct path: writes to the passed preferences without creating a bound instance.
      completion.d();
      m.l.c.h.a editedPreferences = (m.l.c.h.a) value;
      j unit = j.a;
      c.d.a.d.a.X0(unit);
      editedPreferences.d(UserPreferencesRepository.FINGERPRINT_AUTH_KEY, fingerPrintAuth);
      return unit;
   }

   public SetFingerPrintAuthCoroutine(boolean fingerPrintAuth, o.l.d completion) {
      super(2, completion);
      this.fingerPrintAuth = fingerPrintAuth;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final o.l.d<j> b(Object value, o.l.d<?> completion) {
      i.e(completion, "completion");
      // A new instance per edit keeps the preferences field from being shared between runs.
      SetFingerPrintAuthCoroutine coroutine = new SetFingerPrintAuthCoroutine(this.fingerPrintAuth, completion);
      coroutine.preferences = (m.l.c.h.a) value;
      return (o.l.d<j>) (o.l.d) coroutine;
   }
}
