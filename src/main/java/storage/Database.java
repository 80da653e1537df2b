package storage;

import com.orm.SugarRecord;

/**
 * The few database calls the division screen makes on the Sugar ORM store.
 */
public class Database {

    public static long count(Class<?> type) {
        return SugarRecord.count(type);
    }

    public static void execute(String query, String... arguments) {
        SugarRecord.executeQuery(query, arguments);
    }
}
