-- Stand-in for what the base app syncs from its server for company DEMOCO: vehicles (trailer
-- codes carry the t: prefix, entity_type 0), a checklist and a damage template with their lines,
-- tags, vehicle-type links and company registry flags. Load with BaseProvider.seed(context, file).
-- The membership row is an expired demo: MembershipChecker refuses data capture.

INSERT INTO vehicle (veh_code, veh_rtid, fleet_no, odometer_type, entity_type) VALUES ('AB12CDE', 101, 'F101', 'm', 1);
INSERT INTO vehicle (veh_code, veh_rtid, fleet_no, odometer_type, entity_type) VALUES ('XY34FGH', 102, 'F102', 'k', 1);
INSERT INTO vehicle (veh_code, veh_rtid, fleet_no, odometer_type, entity_type) VALUES ('t:TR500', 201, 'T201', '', 0);

INSERT INTO veh_type_lnk (veh_type_id, veh_rtid) VALUES (1, 101);
INSERT INTO veh_type_lnk (veh_type_id, veh_rtid) VALUES (2, 201);
INSERT INTO pd_entity_veh_type_lnk (veh_type_id, entity, entity_id) VALUES (1, 'c', 10);
INSERT INTO pd_entity_veh_type_lnk (veh_type_id, entity, entity_id) VALUES (2, 'c', 10);

INSERT INTO defect_template (template_id, title, site_no, comp_code, descript, created, updated, map_id, map,
  vehicle_height_cm_required, last_vehicle_mot_date_required, last_trailer_mot_date_required,
  next_trailer_safety_inspection_date_required, fuel, odo, oil, ad_blue, battery_charge_level,
  declaration_nildefect, declaration_defect, declaration_pg9defect, trailer_fuel_required, electric_range_required,
  rand_photo_percentage)
VALUES (10, 'Daily Walkaround Check', '1', 'DEMOCO', 'Vehicle and trailer daily check', '2024-01-01', '2024-01-01', 1, X'89504E470D0A1A0A0000000D4948445200000140000000A00802000000F2C122CB000001CE4944415478DAEDD351090040084441FBA731817F97EB042BF825CC3209165E7C333BBB70819980CD4CC066266033019B9980CD4CC066266033019B9980CD4CC066023633019B9980CD4CC066023633019B9980CD4CC066023633019B9980CD046C66023633019B9980CD046C66023633019BD93AE0AC072C0918042C601030206010B08041C0020601030206010B1804EC7D10300858C0206001838001018380050C021630081810300858C0206040C02060018380050C0206040C0216300858C0206040C0206001838001018380050C021630081810300858C0206001838041C00206010B18040C0818042C6010B08041C0808041C0020601030206010B18042C601030206010B08041C0020601030206010B18040C0818042C6010B08041C0808041C00206010B18040C0818042C601030206010B08041C0020601030206010B18042C6010300858C0206001838001018380050C021630081810300858C0206040C02060018380050C0206040C0216300858C0206040C0206033BB3A019B09D8CC046C66023613B09909D8CC046C66023613B09909D8CC046C26603313B09909D8CC046C26603313B09909D8CC046C26603313B09909D84CC06626603313B09909D84CC06626603313B099CD1A9E10783266FED6780000000049454E44AE426082',
  1, 1, 1, 1, 1, 1, 1, 1, 1,
  'I declare the vehicle has no defects.', 'I declare the defects listed above.', 'I declare the defects listed above, including a PG9 defect.', 1, 1,
  0);

INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (10, 1, 501, 'Tyres and wheel fixings', 1, 1, 'Exterior', 0, 0, 'on_failure', 'on_failure', 'on_failure', 'on_failure');
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (10, 2, 502, 'Lights and indicators', 1, 1, 'Exterior', 0, 0, '', 'on_failure', '', 'on_failure');
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (10, 3, 503, 'Brakes', 1, 0, 'Cab', 1, 1, 'on_failure', 'on_always', '', '');
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (10, 4, 504, 'Mirrors and glass', 1, 0, 'Cab', 0, 0, '', '', '', '');
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (10, 5, 505, 'Coupling and kingpin', 0, 1, 'Trailer', 0, 0, '', '', 'on_failure', 'on_failure');

-- A van checklist, for another vehicle type (3), with a random photo percentage.
INSERT INTO defect_template (template_id, title, site_no, comp_code, descript, created, updated, map_id,
  vehicle_height_cm_required, last_vehicle_mot_date_required, last_trailer_mot_date_required,
  next_trailer_safety_inspection_date_required, fuel, odo, oil, ad_blue, battery_charge_level,
  declaration_nildefect, declaration_defect, declaration_pg9defect, trailer_fuel_required, electric_range_required,
  rand_photo_percentage)
VALUES (11, 'Van Daily Check', '1', 'DEMOCO', 'Van check', '2024-01-01', '2024-01-01', 0, 0, 0, 0, 0, 0, 1, 0, 0, 0,
  'I declare the van has no defects.', 'I declare the van defects listed above.', 'I declare the van defects listed above, including a PG9 defect.', 0, 0,
  50);
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (11, 1, 511, 'Load area', 1, 0, 'Body', 0, 0, '', '', '', '');
INSERT INTO defect_template_line (template_id, line_id, pool_id, descript, vehicle, trailer, header, highlight, pg9, v_photo_rule, v_comment_rule, t_photo_rule, t_comment_rule) VALUES (11, 2, 512, 'Doors', 1, 0, 'Body', 0, 0, '', '', '', '');
INSERT INTO pd_entity_veh_type_lnk (veh_type_id, entity, entity_id) VALUES (3, 'c', 11);

INSERT INTO damage_template (template_id, title, site_no, comp_code, descript, created, updated, map_id, map,
  vehicle_height_cm_required, last_vehicle_mot_date_required, last_trailer_mot_date_required,
  next_trailer_safety_inspection_date_required, fuel, odo, oil, ad_blue, battery_charge_level, declaration)
VALUES (20, 'Damage Report', '1', 'DEMOCO', 'Bodywork damage', '2024-01-01', '2024-01-01', 2, X'89504E470D0A1A0A0000000D4948445200000140000000A00802000000F2C122CB000001CE4944415478DAEDD351090040084441FBA731817F97EB042BF825CC3209165E7C333BBB70819980CD4CC066266033019B9980CD4CC066266033019B9980CD4CC066023633019B9980CD4CC066023633019B9980CD4CC066023633019B9980CD046C66023633019B9980CD046C66023633019BD93AE0AC072C0918042C601030206010B08041C0020601030206010B1804EC7D10300858C0206001838001018380050C021630081810300858C0206040C02060018380050C0206040C0216300858C0206040C0206001838001018380050C021630081810300858C0206001838041C00206010B18040C0818042C6010B08041C0808041C0020601030206010B18042C601030206010B08041C0020601030206010B18040C0818042C6010B08041C0808041C00206010B18040C0818042C601030206010B08041C0020601030206010B18042C6010300858C0206001838001018380050C021630081810300858C0206040C02060018380050C0206040C0216300858C0206040C0206033BB3A019B09D8CC046C66023613B09909D8CC046C66023613B09909D8CC046C26603313B09909D8CC046C26603313B09909D8CC046C26603313B09909D84CC06626603313B09909D84CC06626603313B099CD1A9E10783266FED6780000000049454E44AE426082',
  0, 0, 0, 0, 0, 1, 0, 0, 0, 'I declare the damage marked above.');

INSERT INTO damage_line (line_id, descript, pool_item_id, template_id, template_type) VALUES (1, 'Dent', 601, 10, 0);
INSERT INTO damage_line (line_id, descript, pool_item_id, template_id, template_type) VALUES (2, 'Scratch', 602, 10, 0);
INSERT INTO damage_line (line_id, descript, pool_item_id, template_id, template_type) VALUES (3, 'Dent', 601, 20, 1);
INSERT INTO damage_line (line_id, descript, pool_item_id, template_id, template_type) VALUES (4, 'Scratch', 602, 20, 1);
INSERT INTO damage_line (line_id, descript, pool_item_id, template_id, template_type) VALUES (5, 'Broken light', 603, 20, 1);

INSERT INTO pd_tag (tag_id, tag_category_id, name, colour) VALUES (1, 7, 'Urgent', '#D32F2F');
INSERT INTO pd_tag (tag_id, tag_category_id, name, colour) VALUES (2, 7, 'Monitor', '#F9A825');
INSERT INTO pd_tag (tag_id, tag_category_id, name, colour) VALUES (3, 7, 'Cosmetic', '#1976D2');
INSERT INTO pd_tag_lnk (tag_category_id, template_type, template_id) VALUES (7, 'defect', 10);

INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('predrive/inspection/min_autocomplete_chars_vehicle', '1', 'int', 'DEMOCO');
INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('predrive/inspection/min_autocomplete_chars_trailer', '1', 'int', 'DEMOCO');
INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('predrive/inspection/failure/mandatory_photos', '0', 'hex', 'DEMOCO');
INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('predrive/inspection/haulage_asset', '0', 'hex', 'DEMOCO');
INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('predrive/event/auto_signout', '0', 'hex', 'DEMOCO');
INSERT INTO company_registry (reg_key, reg_value, reg_value_type, comp_code) VALUES ('rtservices/mdm/block_browser', 'false', 'bool', 'DEMOCO');

INSERT INTO membership (service, membership_status, demo_expiry, mem_from, on_stop, created, last_updated) VALUES ('PREDRIVE', 'demo', '2020-01-31', '2020-01-01', 0, '2020-01-01', '2020-01-01');
