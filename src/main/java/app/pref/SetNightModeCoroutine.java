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
 * One-shot preference edit that writes the night mode flag under isNightModeKey.
 */
@DebugMetadata(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setNightMode$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetNightModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public MutablePreferences preferences;
   public final boolean nightMode;

   // Stores the night mode flag in the preferences being edited
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure, so the flag is not written.
      CoroutineHelpers.throwOnFailure(result);
      // Preferences must already be bound by create; a null field throws here.
      preferences.set(UserPreferencesRepository.isNightModeKey, nightMode);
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
      editedPreferences.set(UserPreferencesRepository.isNightModeKey, this.nightMode);
      return unit;
   }

   public SetNightModeCoroutine(boolean nightMode, Continuation completion) {
      super(2, completion);
      this.nightMode = nightMode;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      // A fresh instance per edit keeps concurrent runs from sharing the preferences field.
      SetNightModeCoroutine coroutine = new SetNightModeCoroutine(this.nightMode, completion);
      coroutine.preferences = (MutablePreferences) value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }
}
