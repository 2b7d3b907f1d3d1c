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
 * One-shot preference edit that writes the currency under currencyKey and completes.
 */
@DebugMetadata(
   c="com.mayank.financerecords.pref.UserPreferencesRepository$setCurrency$2",
   f="UserPreferencesRepository.kt",
   l={},
   m="invokeSuspend"
)
public final class SetCurrencyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public MutablePreferences preferences;
   public final String currency;

   // Stores the currency in the preferences being edited
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure, so the write is skipped.
      CoroutineHelpers.throwOnFailure(result);
      // Preferences must already be bound by create; otherwise this throws.
      preferences.set(UserPreferencesRepository.currencyKey, currency);
      return Unit.INSTANCE;
   }

   // Runs the edit directly on the given preferences
   @Override
   public final Object invoke(Object value, Object continuation) {
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      // Direct path: does the write without creating a bound instance.
      completion.getContext();
      MutablePreferences editedPreferences = (MutablePreferences) value;
      Unit unit = Unit.INSTANCE;
      CoroutineHelpers.throwOnFailure(unit);
      editedPreferences.set(UserPreferencesRepository.currencyKey, this.currency);
      return unit;
   }

   public SetCurrencyCoroutine(String currency, Continuation completion) {
      super(2, completion);
      this.currency = currency;
   }

   // Creates a fresh instance bound to the given preferences
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      // Each edit gets a new instance so concurrent edits do not share the preferences field.
      SetCurrencyCoroutine coroutine = new SetCurrencyCoroutine(this.currency, completion);
      coroutine.preferences = (MutablePreferences) value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }
}
