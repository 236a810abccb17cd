// Stand-in for an obfuscated merged lambda class; kinds 25-29 are expo-updates' table rebuilds (its migrations 11-12, 4-5, 5-6, 6-7, 7-8) on the database they get.
package jo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1<Object, Object> {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        m4.SupportSQLiteDatabase db = (m4.SupportSQLiteDatabase) value;
        String counts = "`successful_launch_count` INTEGER NOT NULL DEFAULT 0, `failed_launch_count` INTEGER NOT NULL DEFAULT 0, ";
        String countColumns = "`last_accessed`, `successful_launch_count`, `failed_launch_count`";
        switch (kind) {
            case 25:
                // The manifest becomes non-null; updates without one are dropped.
                rebuildUpdates(db, "`manifest` TEXT NOT NULL", counts, countColumns,
                        "`manifest`, `status`, `keep`, `last_accessed`, `successful_launch_count`, `failed_launch_count` FROM `updates` WHERE `manifest` IS NOT NULL", null);
                return Unit.INSTANCE;
            case 26:
                rebuildAssets(db, "CREATE TABLE `new_assets`", "`type` TEXT NOT NULL");
                return Unit.INSTANCE;
            case 27:
                // Existing updates get the current time as their last access.
                rebuildUpdates(db, "`manifest` TEXT", "", "`last_accessed`",
                        "`metadata` AS `manifest`, `status`, `keep`, ?1 AS `last_accessed` FROM `updates`", new Object[]{new java.util.Date().getTime()});
                return Unit.INSTANCE;
            case 28:
                // The asset type becomes nullable.
                rebuildAssets(db, "CREATE TABLE IF NOT EXISTS `new_assets`", "`type` TEXT");
                return Unit.INSTANCE;
            case 29:
                // Existing updates count as launched once, so no rollback goes past them.
                rebuildUpdates(db, "`manifest` TEXT", counts, countColumns,
                        "`manifest`, `status`, `keep`, `last_accessed`, 1 AS `successful_launch_count`, 0 AS `failed_launch_count` FROM `updates`", null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("t_2 kind " + kind);
        }
    }

    /**
     * Every statement here and in rebuildUpdates runs directly on the given database, with no
     * transaction and foreign keys left as they are. expo-updates' own migrations turn foreign
     * keys off and run such a table rebuild inside a transaction.
     */
    private static void rebuildAssets(m4.SupportSQLiteDatabase db, String create, String typeColumn) {
        db.execSQL(create + " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `key` TEXT, `headers` TEXT, " + typeColumn
                + ", `metadata` TEXT, `download_time` INTEGER, `relative_path` TEXT, `hash` BLOB, `hash_type` INTEGER NOT NULL, `marked_for_deletion` INTEGER NOT NULL)");
        String columns = "`id`, `url`, `key`, `headers`, `type`, `metadata`, `download_time`, `relative_path`, `hash`, `hash_type`, `marked_for_deletion`";
        db.execSQL("INSERT INTO `new_assets` (" + columns + ") SELECT " + columns + " FROM `assets`");
        db.execSQL("DROP TABLE `assets`");
        db.execSQL("ALTER TABLE `new_assets` RENAME TO `assets`");
        db.execSQL("CREATE UNIQUE INDEX `index_assets_key` ON `assets` (`key`)");
    }

    private static void rebuildUpdates(m4.SupportSQLiteDatabase db, String manifestColumn, String countColumns, String lastColumns, String select, Object[] args) {
        db.execSQL("CREATE TABLE `new_updates` (`id` BLOB NOT NULL, `scope_key` TEXT NOT NULL, `commit_time` INTEGER NOT NULL, `runtime_version` TEXT NOT NULL, `launch_asset_id` INTEGER, "
                + manifestColumn + ", `status` INTEGER NOT NULL, `keep` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, " + countColumns
                + "PRIMARY KEY(`id`), FOREIGN KEY(`launch_asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        String insert = "INSERT INTO `new_updates` (`id`, `scope_key`, `commit_time`, `runtime_version`, `launch_asset_id`, `manifest`, `status`, `keep`, " + lastColumns + ")"
                + " SELECT `id`, `scope_key`, `commit_time`, `runtime_version`, `launch_asset_id`, " + select;
        if (args == null) {
            db.execSQL(insert);
        } else {
            db.execSQL(insert, args);
        }
        db.execSQL("DROP TABLE `updates`");
        db.execSQL("ALTER TABLE `new_updates` RENAME TO `updates`");
        db.execSQL("CREATE INDEX `index_updates_launch_asset_id` ON `updates` (`launch_asset_id`)");
        db.execSQL("CREATE UNIQUE INDEX `index_updates_scope_key_commit_time` ON `updates` (`scope_key`, `commit_time`)");
    }
}
