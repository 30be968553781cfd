/*
 * Builds the raw SQLite statements that list checklist templates for a company, each as a string
 * with ? placeholders that the caller binds in order. All but the last read defect_template; the
 * last reads damage_template. Every statement left-joins damage_line to count matching lines per
 * template, groups by the template's _id so each template yields one row, and sorts by title. The
 * variants differ in how they narrow the list: by vehicle or trailer lines in
 * defect_template_line, by a vehicle type through two link tables, by both, or not at all. Callers
 * must bind exactly as many arguments as the chosen statement has placeholders.
 */
package com.welrilor.android.provider.contract

/**
 * Holds no state, and every statement sits in the companion object, so callers never create an
 * instance.
 */
class VehicleTypeQueries {
    companion object {
        /**
         * Returns the checklist statement with one placeholder, comp_code. The vehicle flag picks
         * which defect_template_line flag the EXISTS subquery demands: true keeps templates with
         * at least one line where vehicle = 1, and false keeps those with a line where trailer =
         * 1. The interpolated fragment also carries the ) that closes the subquery, so an edit to
         * either branch must keep it. A template with three damage lines of type '0' joins to
         * three rows, which GROUP BY collapses into one with count_of_damage_lines 3. With none,
         * the LEFT JOIN yields one row with a null line _id, and COUNT gives 0.
         */
        fun getCheckListsSQL(vehicle:Boolean): String{
            return "  \n" +
                    "SELECT\n" +
                    "    dt._id,\n" +
                    "    dt.template_id,\n" +
                    "    dt.title AS title,\n" +
                    "    dt.descript,\n" +
                    "    dt.fuel,\n" +
                    "    dt.oil,\n" +
                    "    dt.ad_blue,\n" +
                    "    dt.battery_charge_level,\n" +
                    "    COUNT(dmg_lines._id) AS count_of_damage_lines,\n" +
                    "    length(dt.map) AS map_length,\n" +
                    "    dt.last_vehicle_mot_date_required,\n" +
                    "    dt.last_trailer_mot_date_required,\n" +
                    "    dt.next_trailer_safety_inspection_date_required,\n" +
                    "    dt.vehicle_height_cm_required,\n" +
                    "    dt.electric_range_required AS electric_range_required,\n" +
                    "    dt.trailer_fuel_required AS trailer_fuel_required    \n" +
                    "FROM\n" +
                    "    defect_template AS dt\n" +
                    "    LEFT JOIN damage_line dmg_lines ON dmg_lines.template_id = dt.template_id\n" +
                    "    AND dmg_lines.template_type = '0'\n" +
                    "WHERE\n" +
                    "    EXISTS (\n" +
                    "        SELECT\n" +
                    "            line_id\n" +
                    "        FROM\n" +
                    "            defect_template_line dtl\n" +
                    "        WHERE\n" +
                    "            dtl.template_id = dt.template_id "+
                    "${if (vehicle) " AND vehicle = 1) " else " AND trailer = 1) "}" +
                    "\n            AND comp_code = ?\n" +
                    "        GROUP BY\n" +
                    "            dt._id\n" +
                    "        ORDER BY\n" +
                    "            title ASC "
        }

        /**
         * Lists every defect template for the company bound to the single placeholder, with no
         * filter on vehicle type or on vehicle or trailer lines. length(map) reports the size of
         * the map column as map_length, or null when map is null, so the map itself is not
         * returned. The aliases give the cursor plain column names such as _id and title.
         */
        val checkListsForVehicleAndTrailerNotFilteredByVehicleTypeSQL: String get() {
            return "  \n" +
                    "SELECT\n" +
                    "    DISTINCT dt._id AS _id,\n" +
                    "    dt.template_id AS template_id,\n" +
                    "    dt.title AS title,\n" +
                    "    dt.descript AS descript,\n" +
                    "    dt.oil AS oil,\n" +
                    "    dt.ad_blue,\n" +
                    "    dt.battery_charge_level,\n" +
                    "    COUNT(dmg_lines._id) AS count_of_damage_lines,\n" +
                    "    dt.fuel AS fuel,\n" +
                    "    dt.last_vehicle_mot_date_required AS last_vehicle_mot_date_required,\n" +
                    "    dt.last_trailer_mot_date_required AS last_trailer_mot_date_required,\n" +
                    "    dt.next_trailer_safety_inspection_date_required AS next_trailer_safety_inspection_date_required,\n" +
                    "    dt.vehicle_height_cm_required AS vehicle_height_cm_required,\n" +
                    "    length(map) AS map_length,\n" +
                    "    dt.electric_range_required AS electric_range_required,\n" +
                    "    dt.trailer_fuel_required AS trailer_fuel_required\n" +
                    "FROM\n" +
                    "    defect_template dt\n" +
                    "    LEFT JOIN damage_line dmg_lines ON dmg_lines.template_id = dt.template_id\n" +
                    "    AND dmg_lines.template_type = '0'\n" +
                    "WHERE\n" +
                    "    comp_code = ?\n" +
                    "GROUP BY\n" +
                    "    dt._id\n" +
                    "ORDER BY\n" +
                    "    title ASC;"
        }
        
        /**
         * Narrows defect templates to one vehicle type by joining pd_entity_veh_type_lnk on
         * entity_id and then veh_type_lnk on veh_type_id. It has three placeholders bound in
         * order: comp_code, vtype.veh_rtid and link.entity. The inner joins drop any template
         * without a matching link row, so a template not linked to the given type never appears.
         * GROUP BY dt._id still leaves one row per template when several link rows match.
         */
        val checkListsForVehicleAndTrailerByVehicleTypeSQL: String get() {
            return "  \n" +
                    "SELECT\n" +
                    "    DISTINCT dt._id,\n" +
                    "    dt.template_id AS template_id,\n" +
                    "    dt.title AS title,\n" +
                    "    dt.descript AS descript,\n" +
                    "    dt.oil AS oil,\n" +
                    "    dt.ad_blue,\n" +
                    "    dt.battery_charge_level,\n" +
                    "    COUNT(dmg_lines._id) AS count_of_damage_lines,\n" +
                    "    dt.fuel AS fuel,\n" +
                    "    dt.last_vehicle_mot_date_required AS last_vehicle_mot_date_required,\n" +
                    "    dt.last_trailer_mot_date_required AS last_trailer_mot_date_required,\n" +
                    "    dt.next_trailer_safety_inspection_date_required AS next_trailer_safety_inspection_date_required,\n" +
                    "    dt.vehicle_height_cm_required AS vehicle_height_cm_required,\n" +
                    "    length(map) AS map_length,\n" +
                    "    dt.electric_range_required AS electric_range_required,\n" +
                    "    dt.trailer_fuel_required AS trailer_fuel_required\n" +
                    "FROM\n" +
                    "    defect_template dt\n" +
                    "    INNER JOIN pd_entity_veh_type_lnk link ON dt.template_id = link.entity_id\n" +
                    "    INNER JOIN veh_type_lnk vtype ON link.veh_type_id = vtype.veh_type_id\n" +
                    "    LEFT JOIN damage_line dmg_lines ON dmg_lines.template_id = dt.template_id\n" +
                    "    AND dmg_lines.template_type = '0'\n" +
                    "WHERE\n" +
                    "    comp_code = ?\n" +
                    "    AND vtype.veh_rtid = ?\n" +
                    "    AND link.entity = ?\n" +
                    "GROUP BY\n" +
                    "    dt._id\n" +
                    "ORDER BY\n" +
                    "    title ASC;"
        }

        /**
         * Combines the vehicle-type joins of the statement above with the vehicle-only EXISTS
         * test. A template must both link to the given type and own at least one
         * defect_template_line with vehicle = 1. The placeholders are the same three in the same
         * order: comp_code, veh_rtid and entity. Unlike the other defect queries, this one selects
         * dt.map through length(dt.map) with an explicit alias.
         */
        val checkListsForVehicleOnlyByVehicleTypeSQL: String get() {
            return "   \n" +
                    "SELECT\n" +
                    "    DISTINCT dt._id,\n" +
                    "    dt.template_id,\n" +
                    "    dt.title AS title,\n" +
                    "    dt.descript,\n" +
                    "    dt.fuel,\n" +
                    "    dt.oil,\n" +
                    "    dt.ad_blue,\n" +
                    "    dt.battery_charge_level,\n" +
                    "    COUNT(dmg_lines._id) AS count_of_damage_lines,\n" +
                    "    length(dt.map) AS map_length,\n" +
                    "    dt.last_vehicle_mot_date_required,\n" +
                    "    dt.last_trailer_mot_date_required,\n" +
                    "    dt.next_trailer_safety_inspection_date_required,\n" +
                    "    dt.vehicle_height_cm_required,\n" +
                    "    dt.electric_range_required AS electric_range_required,\n" +
                    "    dt.trailer_fuel_required AS trailer_fuel_required\n" +
                    "FROM\n" +
                    "    defect_template AS dt\n" +
                    "    INNER JOIN pd_entity_veh_type_lnk link ON dt.template_id = link.entity_id\n" +
                    "    INNER JOIN veh_type_lnk vtype ON link.veh_type_id = vtype.veh_type_id\n" +
                    "    LEFT JOIN damage_line dmg_lines ON dmg_lines.template_id = dt.template_id\n" +
                    "    AND dmg_lines.template_type = '0'\n" +
                    "WHERE\n" +
                    "    EXISTS (\n" +
                    "        SELECT\n" +
                    "            line_id\n" +
                    "        FROM\n" +
                    "            defect_template_line template_line\n" +
                    "        WHERE\n" +
                    "            template_line.template_id = dt.template_id\n" +
                    "            AND vehicle = 1\n" +
                    "    )\n" +
                    "    AND comp_code = ?\n" +
                    "    AND vtype.veh_rtid = ?\n" +
                    "    AND link.entity = ?\n" +
                    "GROUP BY\n" +
                    "    dt._id\n" +
                    "ORDER BY\n" +
                    "    title ASC;"
        }

        /**
         * Lists damage templates for the company in the single placeholder. It counts only damage
         * lines whose template_type is '1', where the defect queries count '0'. Its result has no
         * electric_range_required or trailer_fuel_required columns, so code reading these rows
         * must not look them up. Otherwise it has the same shape: one row per template, sorted by
         * title.
         */
        val damageTemplatesSQL: String get() {
            return "  \n" +
                    "SELECT\n" +
                    "    DISTINCT dt._id AS _id,\n" +
                    "    dt.template_id AS template_id,\n" +
                    "    dt.title AS title,\n" +
                    "    dt.descript AS descript,\n" +
                    "    dt.oil AS oil,\n" +
                    "    dt.ad_blue,\n" +
                    "    dt.battery_charge_level,\n" +
                    "    COUNT(dmg_lines._id) AS count_of_damage_lines,\n" +
                    "    dt.fuel AS fuel,\n" +
                    "    dt.last_vehicle_mot_date_required AS last_vehicle_mot_date_required,\n" +
                    "    dt.last_trailer_mot_date_required AS last_trailer_mot_date_required,\n" +
                    "    dt.next_trailer_safety_inspection_date_required AS next_trailer_safety_inspection_date_required,\n" +
                    "    dt.vehicle_height_cm_required AS vehicle_height_cm_required,\n" +
                    "    length(map) AS map_length\n" +
                    "FROM\n" +
                    "    damage_template dt\n" +
                    "    LEFT JOIN damage_line dmg_lines ON dmg_lines.template_id = dt.template_id\n" +
                    "    AND dmg_lines.template_type = '1'\n" +
                    "WHERE\n" +
                    "    comp_code = ?\n" +
                    "GROUP BY\n" +
                    "    dt._id\n" +
                    "ORDER BY\n" +
                    "    title ASC; "

        }
    }
}
