package app.pref;

import androidx.datastore.preferences.core.MutablePreferences;

import app.support.common.util.CoroutineHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot preference edit that writes the date period pattern under periodKey.
 */
@DebugMetadata(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setPeriod$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetPeriodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public MutablePreferences preferences;
   public final String period;

   // Stores the period format in the preferences being edited
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure, so the pattern is not written.
      CoroutineHelpers.throwOnFailure(result);
      // Preferences must already be bound by create; a null field throws here.
      preferences.set(UserPreferencesRepository.periodKey, period);
      return Unit.INSTANCE;
   }

   // Runs the edit directly on the given preferences
   @Override
   public final Object invoke(Object value, Object continuation) {
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      // Direct path: writes to the passed preferences without creating a bound instance.
      completion.getContext();
      MutablePreferences editedPreferences = (MutablePreferences) value;
      Unit unit = Unit.INSTANCE;
      CoroutineHelpers.throwOnFailure(unit);
      editedPreferences.set(UserPreferencesRepository.periodKey, this.period);
      return unit;
   }

   public SetPeriodCoroutine(String period, Continuation completion) {
      super(2, completion);
      this.period = period;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      // A fresh instance per edit keeps concurrent runs from sharing the preferences field.
      SetPeriodCoroutine coroutine = new SetPeriodCoroutine(this.period, completion);
      coroutine.preferences = (MutablePreferences) value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }
}
