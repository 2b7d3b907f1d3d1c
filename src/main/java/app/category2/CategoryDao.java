/*
 * Declares the operations on stored Category records: insert, lookup by id or name, delete, list
 * unsynced records and set or reset their sync state. Methods taking a Continuation are the Java
 * form of Kotlin suspend functions and deliver their result through it; getCategoryByName returns
 * directly and observeAllCategories returns a Flow of lists.
 */
package app.category2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CategoryDao {

    Object insert(Category category, Continuation<? super Long> continuation);

    Object delete(Category category, Continuation<? super Unit> continuation);

    Object getCategoryById(int categoryId, Continuation<? super Category> continuation);

    Category getCategoryByName(String name);

    Object getUnsyncedCategories(Continuation<? super List<Category>> continuation);

    Flow<List<Category>> observeAllCategories();

    Object deleteAllCategories(Continuation<? super Unit> continuation);

    Object setCategoriesSynced(List<Integer> categoryIds, Continuation<? super Unit> continuation);

    Object resetSyncToFalse(Continuation<? super Unit> continuation);

}
