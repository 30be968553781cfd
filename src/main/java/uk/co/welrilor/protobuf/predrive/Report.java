package uk.co.welrilor.protobuf.predrive;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Report {
public static final class ReportCommon extends GeneratedMessageLite<ReportCommon, ReportCommon.ReportCommonBuilder> implements MessageLiteOrBuilder {
   static void applyAdBlue(ReportCommon instance, String value) {
      instance.setAdBlue(value);
   }

   static void applyAllDamageMediaIds(ReportCommon instance, Iterable value) {
      instance.addAllDamageMediaIds(value);
   }

   static void applyBatteryChargeLevel(ReportCommon instance, String value) {
      instance.setBatteryChargeLevel(value);
   }

   static void applyCommand(ReportCommon instance, String value) {
      instance.setCommand(value);
   }

   static void applyCompanyCode(ReportCommon instance, String value) {
      instance.setCompanyCode(value);
   }

   static void applyCounterSignatories(ReportCommon instance, ByteString value) {
      instance.setCounterSignatories(value);
   }

   static void applyDamageBitmapHeight(ReportCommon instance, int value) {
      instance.setDamageBitmapHeight(value);
   }

   static void applyDamageBitmapId(ReportCommon instance, int value) {
      instance.setDamageBitmapId(value);
   }

   static void applyDamageBitmapWidth(ReportCommon instance, int value) {
      instance.setDamageBitmapWidth(value);
   }

   static void applyDamageLines(ReportCommon instance, ByteString value) {
      instance.setDamageLines(value);
   }

   static void applyDeclaration(ReportCommon instance, String value) {
      instance.setDeclaration(value);
   }

   static void applyDescription(ReportCommon instance, String value) {
      instance.setDescription(value);
   }

   static void applyFuel(ReportCommon instance, String value) {
      instance.setFuel(value);
   }

   static void applyInspectionEnd(ReportCommon instance, String value) {
      instance.setInspectionEnd(value);
   }

   static void applyInspectionStart(ReportCommon instance, String value) {
      instance.setInspectionStart(value);
   }

   static void applyInspectionType(ReportCommon instance, String value) {
      instance.setInspectionType(value);
   }

   static void applyLastTrailerMotDate(ReportCommon instance, String value) {
      instance.setLastTrailerMotDate(value);
   }

   static void applyLastVehicleMotDate(ReportCommon instance, String value) {
      instance.setLastVehicleMotDate(value);
   }

   static void applyLatitude(ReportCommon instance, double value) {
      instance.setLatitude(value);
   }

   static void applyLongitude(ReportCommon instance, double value) {
      instance.setLongitude(value);
   }

   static void applyMemberCode(ReportCommon instance, String value) {
      instance.setMemberCode(value);
   }

   static void applyNextTrailerSafetyInspectionDate(ReportCommon instance, String value) {
      instance.setNextTrailerSafetyInspectionDate(value);
   }

   static void applyNextTrailerSafetyInspectionWeek(ReportCommon instance, int value) {
      instance.setNextTrailerSafetyInspectionWeek(value);
   }

   static void applyOdometer(ReportCommon instance, int value) {
      instance.setOdometer(value);
   }

   static void applyOil(ReportCommon instance, String value) {
      instance.setOil(value);
   }

   static void applyReportSourceVersion(ReportCommon instance, String value) {
      instance.setReportSourceVersion(value);
   }

   static void applyReportTitle(ReportCommon instance, String value) {
      instance.setReportTitle(value);
   }

   static void applySignature(ReportCommon instance, ByteString value) {
      instance.setSignature(value);
   }

   static void applySiteNumber(ReportCommon instance, String value) {
      instance.setSiteNumber(value);
   }

   static void applyTemplateId(ReportCommon instance, int value) {
      instance.setTemplateId(value);
   }

   static void applyTimeAdded(ReportCommon instance, long value) {
      instance.setTimeAdded(value);
   }

   static void applyTrailerCode(ReportCommon instance, String value) {
      instance.setTrailerCode(value);
   }

   static void applyTrailerRtId(ReportCommon instance, int value) {
      instance.setTrailerRtId(value);
   }

   static void applyVehicleCode(ReportCommon instance, String value) {
      instance.setVehicleCode(value);
   }

   static void applyVehicleHeight(ReportCommon instance, int value) {
      instance.setVehicleHeight(value);
   }

   static void applyVehicleRtId(ReportCommon instance, int value) {
      instance.setVehicleRtId(value);
   }

   static ReportCommon defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ReportCommon getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final int TIME_ADDED_FIELD_NUMBER = 1;
   private long timeAdded_;
   public static final int COMMAND_FIELD_NUMBER = 2;
   private String command_ = "";
   public static final int INSPECTION_START_FIELD_NUMBER = 3;
   private String inspectionStart_ = "";
   public static final int TEMPLATE_ID_FIELD_NUMBER = 4;
   private int templateId_;
   public static final int MEMBER_CODE_FIELD_NUMBER = 5;
   private String memberCode_ = "";
   public static final int COMPANY_CODE_FIELD_NUMBER = 6;
   private String companyCode_ = "";
   public static final int SITE_NUMBER_FIELD_NUMBER = 7;
   private String siteNumber_ = "";
   public static final int VEHICLE_RT_ID_FIELD_NUMBER = 8;
   private int vehicleRtId_;
   public static final int VEHICLE_CODE_FIELD_NUMBER = 9;
   private String vehicleCode_ = "";
   public static final int TRAILER_CODE_FIELD_NUMBER = 10;
   private String trailerCode_ = "";
   public static final int TRAILER_RT_ID_FIELD_NUMBER = 11;
   private int trailerRtId_;
   public static final int REPORT_TITLE_FIELD_NUMBER = 12;
   private String reportTitle_ = "";
   public static final int DESCRIPTION_FIELD_NUMBER = 13;
   private String description_ = "";
   public static final int ODOMETER_FIELD_NUMBER = 14;
   private int odometer_;
   public static final int FUEL_FIELD_NUMBER = 15;
   private String fuel_ = "";
   public static final int OIL_FIELD_NUMBER = 16;
   private String oil_ = "";
   public static final int AD_BLUE_FIELD_NUMBER = 17;
   private String adBlue_ = "";
   public static final int DAMAGE_BITMAP_ID_FIELD_NUMBER = 18;
   private int damageBitmapId_;
   public static final int DAMAGE_BITMAP_WIDTH_FIELD_NUMBER = 19;
   private int damageBitmapWidth_;
   public static final int DAMAGE_BITMAP_HEIGHT_FIELD_NUMBER = 20;
   private int damageBitmapHeight_;
   public static final int DAMAGE_LINES_FIELD_NUMBER = 21;
   private ByteString damageLines_;
   public static final int SIGNATURE_FIELD_NUMBER = 22;
   private ByteString signature_;
   public static final int LATITUDE_FIELD_NUMBER = 23;
   private double latitude_;
   public static final int LONGITUDE_FIELD_NUMBER = 24;
   private double longitude_;
   public static final int INSPECTION_TYPE_FIELD_NUMBER = 25;
   private String inspectionType_;
   public static final int DECLARATION_FIELD_NUMBER = 26;
   private String declaration_;
   public static final int INSPECTION_END_FIELD_NUMBER = 27;
   private String inspectionEnd_;
   public static final int LAST_VEHICLE_MOT_DATE_FIELD_NUMBER = 28;
   private String lastVehicleMotDate_;
   public static final int LAST_TRAILER_MOT_DATE_FIELD_NUMBER = 29;
   private String lastTrailerMotDate_;
   public static final int NEXT_TRAILER_SAFETY_INSPECTION_DATE_FIELD_NUMBER = 30;
   private String nextTrailerSafetyInspectionDate_;
   public static final int NEXT_TRAILER_SAFETY_INSPECTION_WEEK_FIELD_NUMBER = 31;
   private int nextTrailerSafetyInspectionWeek_;
   public static final int VEHICLE_HEIGHT_FIELD_NUMBER = 32;
   private int vehicleHeight_;
   public static final int COUNTER_SIGNATORIES_FIELD_NUMBER = 33;
   private ByteString counterSignatories_;
   public static final int REPORT_SOURCE_VERSION_FIELD_NUMBER = 34;
   private String reportSourceVersion_;
   public static final int DAMAGE_MEDIA_IDS_FIELD_NUMBER = 35;
   private Internal.LongList damageMediaIds_;
   private int damageMediaIdsMemoizedSerializedSize;
   public static final int BATTERY_CHARGE_LEVEL_FIELD_NUMBER = 36;
   private String batteryChargeLevel_;
   private static final ReportCommon DEFAULT_INSTANCE = new ReportCommon();
   private static volatile Parser PARSER;


   private ReportCommon() {
      this.damageLines_ = ByteString.EMPTY;
      this.signature_ = ByteString.EMPTY;
      this.inspectionType_ = "";
      this.declaration_ = "";
      this.inspectionEnd_ = "";
      this.lastVehicleMotDate_ = "";
      this.lastTrailerMotDate_ = "";
      this.nextTrailerSafetyInspectionDate_ = "";
      this.counterSignatories_ = ByteString.EMPTY;
      this.reportSourceVersion_ = "";
      this.damageMediaIdsMemoizedSerializedSize = -1;
      this.damageMediaIds_ = emptyLongList();
      this.batteryChargeLevel_ = "";
   }

   public long getTimeAdded() {
      return this.timeAdded_;
   }

   private void setTimeAdded(long value) {
      this.timeAdded_ = value;
   }

   private void clearTimeAdded() {
      this.timeAdded_ = 0L;
   }

   public String getCommand() {
      return this.command_;
   }

   public ByteString getCommandBytes() {
      return ByteString.copyFromUtf8(this.command_);
   }

   private void setCommand(String value) {
      value.getClass();
      this.command_ = value;
   }

   private void setCommandBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.command_ = value.toStringUtf8();
   }

   private void clearCommand() {
      this.command_ = getDefaultInstance().getCommand();
   }

   public String getInspectionStart() {
      return this.inspectionStart_;
   }

   public ByteString getInspectionStartBytes() {
      return ByteString.copyFromUtf8(this.inspectionStart_);
   }

   private void setInspectionStart(String value) {
      value.getClass();
      this.inspectionStart_ = value;
   }

   private void setInspectionStartBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.inspectionStart_ = value.toStringUtf8();
   }

   private void clearInspectionStart() {
      this.inspectionStart_ = getDefaultInstance().getInspectionStart();
   }

   public int getTemplateId() {
      return this.templateId_;
   }

   private void setTemplateId(int value) {
      this.templateId_ = value;
   }

   private void clearTemplateId() {
      this.templateId_ = 0;
   }

   public String getMemberCode() {
      return this.memberCode_;
   }

   public ByteString getMemberCodeBytes() {
      return ByteString.copyFromUtf8(this.memberCode_);
   }

   private void setMemberCode(String value) {
      value.getClass();
      this.memberCode_ = value;
   }

   private void setMemberCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.memberCode_ = value.toStringUtf8();
   }

   private void clearMemberCode() {
      this.memberCode_ = getDefaultInstance().getMemberCode();
   }

   public String getCompanyCode() {
      return this.companyCode_;
   }

   public ByteString getCompanyCodeBytes() {
      return ByteString.copyFromUtf8(this.companyCode_);
   }

   private void setCompanyCode(String value) {
      value.getClass();
      this.companyCode_ = value;
   }

   private void setCompanyCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.companyCode_ = value.toStringUtf8();
   }

   private void clearCompanyCode() {
      this.companyCode_ = getDefaultInstance().getCompanyCode();
   }

   public String getSiteNumber() {
      return this.siteNumber_;
   }

   public ByteString getSiteNumberBytes() {
      return ByteString.copyFromUtf8(this.siteNumber_);
   }

   private void setSiteNumber(String value) {
      value.getClass();
      this.siteNumber_ = value;
   }

   private void setSiteNumberBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.siteNumber_ = value.toStringUtf8();
   }

   private void clearSiteNumber() {
      this.siteNumber_ = getDefaultInstance().getSiteNumber();
   }

   public int getVehicleRtId() {
      return this.vehicleRtId_;
   }

   private void setVehicleRtId(int value) {
      this.vehicleRtId_ = value;
   }

   private void clearVehicleRtId() {
      this.vehicleRtId_ = 0;
   }

   public String getVehicleCode() {
      return this.vehicleCode_;
   }

   public ByteString getVehicleCodeBytes() {
      return ByteString.copyFromUtf8(this.vehicleCode_);
   }

   private void setVehicleCode(String value) {
      value.getClass();
      this.vehicleCode_ = value;
   }

   private void setVehicleCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.vehicleCode_ = value.toStringUtf8();
   }

   private void clearVehicleCode() {
      this.vehicleCode_ = getDefaultInstance().getVehicleCode();
   }

   public String getTrailerCode() {
      return this.trailerCode_;
   }

   public ByteString getTrailerCodeBytes() {
      return ByteString.copyFromUtf8(this.trailerCode_);
   }

   private void setTrailerCode(String value) {
      value.getClass();
      this.trailerCode_ = value;
   }

   private void setTrailerCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.trailerCode_ = value.toStringUtf8();
   }

   private void clearTrailerCode() {
      this.trailerCode_ = getDefaultInstance().getTrailerCode();
   }

   public int getTrailerRtId() {
      return this.trailerRtId_;
   }

   private void setTrailerRtId(int value) {
      this.trailerRtId_ = value;
   }

   private void clearTrailerRtId() {
      this.trailerRtId_ = 0;
   }

   public String getReportTitle() {
      return this.reportTitle_;
   }

   public ByteString getReportTitleBytes() {
      return ByteString.copyFromUtf8(this.reportTitle_);
   }

   private void setReportTitle(String value) {
      value.getClass();
      this.reportTitle_ = value;
   }

   private void setReportTitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reportTitle_ = value.toStringUtf8();
   }

   private void clearReportTitle() {
      this.reportTitle_ = getDefaultInstance().getReportTitle();
   }

   public String getDescription() {
      return this.description_;
   }

   public ByteString getDescriptionBytes() {
      return ByteString.copyFromUtf8(this.description_);
   }

   private void setDescription(String value) {
      value.getClass();
      this.description_ = value;
   }

   private void setDescriptionBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.description_ = value.toStringUtf8();
   }

   private void clearDescription() {
      this.description_ = getDefaultInstance().getDescription();
   }

   public int getOdometer() {
      return this.odometer_;
   }

   private void setOdometer(int value) {
      this.odometer_ = value;
   }

   private void clearOdometer() {
      this.odometer_ = 0;
   }

   public String getFuel() {
      return this.fuel_;
   }

   public ByteString getFuelBytes() {
      return ByteString.copyFromUtf8(this.fuel_);
   }

   private void setFuel(String value) {
      value.getClass();
      this.fuel_ = value;
   }

   private void setFuelBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.fuel_ = value.toStringUtf8();
   }

   private void clearFuel() {
      this.fuel_ = getDefaultInstance().getFuel();
   }

   public String getOil() {
      return this.oil_;
   }

   public ByteString getOilBytes() {
      return ByteString.copyFromUtf8(this.oil_);
   }

   private void setOil(String value) {
      value.getClass();
      this.oil_ = value;
   }

   private void setOilBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.oil_ = value.toStringUtf8();
   }

   private void clearOil() {
      this.oil_ = getDefaultInstance().getOil();
   }

   public String getAdBlue() {
      return this.adBlue_;
   }

   public ByteString getAdBlueBytes() {
      return ByteString.copyFromUtf8(this.adBlue_);
   }

   private void setAdBlue(String value) {
      value.getClass();
      this.adBlue_ = value;
   }

   private void setAdBlueBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.adBlue_ = value.toStringUtf8();
   }

   private void clearAdBlue() {
      this.adBlue_ = getDefaultInstance().getAdBlue();
   }

   public int getDamageBitmapId() {
      return this.damageBitmapId_;
   }

   private void setDamageBitmapId(int value) {
      this.damageBitmapId_ = value;
   }

   private void clearDamageBitmapId() {
      this.damageBitmapId_ = 0;
   }

   public int getDamageBitmapWidth() {
      return this.damageBitmapWidth_;
   }

   private void setDamageBitmapWidth(int value) {
      this.damageBitmapWidth_ = value;
   }

   private void clearDamageBitmapWidth() {
      this.damageBitmapWidth_ = 0;
   }

   public int getDamageBitmapHeight() {
      return this.damageBitmapHeight_;
   }

   private void setDamageBitmapHeight(int value) {
      this.damageBitmapHeight_ = value;
   }

   private void clearDamageBitmapHeight() {
      this.damageBitmapHeight_ = 0;
   }

   public ByteString getDamageLines() {
      return this.damageLines_;
   }

   private void setDamageLines(ByteString value) {
      value.getClass();
      this.damageLines_ = value;
   }

   private void clearDamageLines() {
      this.damageLines_ = getDefaultInstance().getDamageLines();
   }

   public ByteString getSignature() {
      return this.signature_;
   }

   private void setSignature(ByteString value) {
      value.getClass();
      this.signature_ = value;
   }

   private void clearSignature() {
      this.signature_ = getDefaultInstance().getSignature();
   }

   public double getLatitude() {
      return this.latitude_;
   }

   private void setLatitude(double value) {
      this.latitude_ = value;
   }

   private void clearLatitude() {
      this.latitude_ = 0.0D;
   }

   public double getLongitude() {
      return this.longitude_;
   }

   private void setLongitude(double value) {
      this.longitude_ = value;
   }

   private void clearLongitude() {
      this.longitude_ = 0.0D;
   }

   public String getInspectionType() {
      return this.inspectionType_;
   }

   public ByteString getInspectionTypeBytes() {
      return ByteString.copyFromUtf8(this.inspectionType_);
   }

   private void setInspectionType(String value) {
      value.getClass();
      this.inspectionType_ = value;
   }

   private void setInspectionTypeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.inspectionType_ = value.toStringUtf8();
   }

   private void clearInspectionType() {
      this.inspectionType_ = getDefaultInstance().getInspectionType();
   }

   public String getDeclaration() {
      return this.declaration_;
   }

   public ByteString getDeclarationBytes() {
      return ByteString.copyFromUtf8(this.declaration_);
   }

   private void setDeclaration(String value) {
      value.getClass();
      this.declaration_ = value;
   }

   private void setDeclarationBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.declaration_ = value.toStringUtf8();
   }

   private void clearDeclaration() {
      this.declaration_ = getDefaultInstance().getDeclaration();
   }

   public String getInspectionEnd() {
      return this.inspectionEnd_;
   }

   public ByteString getInspectionEndBytes() {
      return ByteString.copyFromUtf8(this.inspectionEnd_);
   }

   private void setInspectionEnd(String value) {
      value.getClass();
      this.inspectionEnd_ = value;
   }

   private void setInspectionEndBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.inspectionEnd_ = value.toStringUtf8();
   }

   private void clearInspectionEnd() {
      this.inspectionEnd_ = getDefaultInstance().getInspectionEnd();
   }

   public String getLastVehicleMotDate() {
      return this.lastVehicleMotDate_;
   }

   public ByteString getLastVehicleMotDateBytes() {
      return ByteString.copyFromUtf8(this.lastVehicleMotDate_);
   }

   private void setLastVehicleMotDate(String value) {
      value.getClass();
      this.lastVehicleMotDate_ = value;
   }

   private void setLastVehicleMotDateBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.lastVehicleMotDate_ = value.toStringUtf8();
   }

   private void clearLastVehicleMotDate() {
      this.lastVehicleMotDate_ = getDefaultInstance().getLastVehicleMotDate();
   }

   public String getLastTrailerMotDate() {
      return this.lastTrailerMotDate_;
   }

   public ByteString getLastTrailerMotDateBytes() {
      return ByteString.copyFromUtf8(this.lastTrailerMotDate_);
   }

   private void setLastTrailerMotDate(String value) {
      value.getClass();
      this.lastTrailerMotDate_ = value;
   }

   private void setLastTrailerMotDateBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.lastTrailerMotDate_ = value.toStringUtf8();
   }

   private void clearLastTrailerMotDate() {
      this.lastTrailerMotDate_ = getDefaultInstance().getLastTrailerMotDate();
   }

   public String getNextTrailerSafetyInspectionDate() {
      return this.nextTrailerSafetyInspectionDate_;
   }

   public ByteString getNextTrailerSafetyInspectionDateBytes() {
      return ByteString.copyFromUtf8(this.nextTrailerSafetyInspectionDate_);
   }

   private void setNextTrailerSafetyInspectionDate(String value) {
      value.getClass();
      this.nextTrailerSafetyInspectionDate_ = value;
   }

   private void setNextTrailerSafetyInspectionDateBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.nextTrailerSafetyInspectionDate_ = value.toStringUtf8();
   }

   private void clearNextTrailerSafetyInspectionDate() {
      this.nextTrailerSafetyInspectionDate_ = getDefaultInstance().getNextTrailerSafetyInspectionDate();
   }

   public int getNextTrailerSafetyInspectionWeek() {
      return this.nextTrailerSafetyInspectionWeek_;
   }

   private void setNextTrailerSafetyInspectionWeek(int value) {
      this.nextTrailerSafetyInspectionWeek_ = value;
   }

   private void clearNextTrailerSafetyInspectionWeek() {
      this.nextTrailerSafetyInspectionWeek_ = 0;
   }

   public int getVehicleHeight() {
      return this.vehicleHeight_;
   }

   private void setVehicleHeight(int value) {
      this.vehicleHeight_ = value;
   }

   private void clearVehicleHeight() {
      this.vehicleHeight_ = 0;
   }

   public ByteString getCounterSignatories() {
      return this.counterSignatories_;
   }

   private void setCounterSignatories(ByteString value) {
      value.getClass();
      this.counterSignatories_ = value;
   }

   private void clearCounterSignatories() {
      this.counterSignatories_ = getDefaultInstance().getCounterSignatories();
   }

   public String getReportSourceVersion() {
      return this.reportSourceVersion_;
   }

   public ByteString getReportSourceVersionBytes() {
      return ByteString.copyFromUtf8(this.reportSourceVersion_);
   }

   private void setReportSourceVersion(String value) {
      value.getClass();
      this.reportSourceVersion_ = value;
   }

   private void setReportSourceVersionBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reportSourceVersion_ = value.toStringUtf8();
   }

   private void clearReportSourceVersion() {
      this.reportSourceVersion_ = getDefaultInstance().getReportSourceVersion();
   }

   public List<Long> getDamageMediaIdsList() {
      return this.damageMediaIds_;
   }

   public int getDamageMediaIdsCount() {
      return this.damageMediaIds_.size();
   }

   public long getDamageMediaIds(int index) {
      return this.damageMediaIds_.getLong(index);
   }

   private void setDamageMediaIds(int index, long value) {
      this.ensureDamageMediaIdsIsMutable();
      this.damageMediaIds_.setLong(index, value);
   }

   private void addDamageMediaIds(long value) {
      this.ensureDamageMediaIdsIsMutable();
      this.damageMediaIds_.addLong(value);
   }

   private void addAllDamageMediaIds(Iterable<? extends Long> values) {
      this.ensureDamageMediaIdsIsMutable();
      AbstractMessageLite.addAll(values, this.damageMediaIds_);
   }

   private void clearDamageMediaIds() {
      this.damageMediaIds_ = emptyLongList();
   }

   private void ensureDamageMediaIdsIsMutable() {
      Internal.LongList tmp = this.damageMediaIds_;
      if(!tmp.isModifiable()) {
         this.damageMediaIds_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public String getBatteryChargeLevel() {
      return this.batteryChargeLevel_;
   }

   public ByteString getBatteryChargeLevelBytes() {
      return ByteString.copyFromUtf8(this.batteryChargeLevel_);
   }

   private void setBatteryChargeLevel(String value) {
      value.getClass();
      this.batteryChargeLevel_ = value;
   }

   private void setBatteryChargeLevelBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.batteryChargeLevel_ = value.toStringUtf8();
   }

   private void clearBatteryChargeLevel() {
      this.batteryChargeLevel_ = getDefaultInstance().getBatteryChargeLevel();
   }

   public static ReportCommon parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ReportCommon parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ReportCommon parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ReportCommon parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ReportCommon parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ReportCommon parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ReportCommon parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ReportCommon parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ReportCommon parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ReportCommon)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ReportCommon parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ReportCommon parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ReportCommon parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportCommon)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ReportCommon.ReportCommonBuilder newBuilder() {
      return (ReportCommon.ReportCommonBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ReportCommon.ReportCommonBuilder newBuilder(ReportCommon prototype) {
      return (ReportCommon.ReportCommonBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ReportCommon();
      case NEW_BUILDER:
         return new ReportCommon.ReportCommonBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names referenced by the encoded message layout below.
         Object[] fields = new Object[]{"timeAdded_", "command_", "inspectionStart_", "templateId_", "memberCode_", "companyCode_", "siteNumber_", "vehicleRtId_", "vehicleCode_", "trailerCode_", "trailerRtId_", "reportTitle_", "description_", "odometer_", "fuel_", "oil_", "adBlue_", "damageBitmapId_", "damageBitmapWidth_", "damageBitmapHeight_", "damageLines_", "signature_", "latitude_", "longitude_", "inspectionType_", "declaration_", "inspectionEnd_", "lastVehicleMotDate_", "lastTrailerMotDate_", "nextTrailerSafetyInspectionDate_", "nextTrailerSafetyInspectionWeek_", "vehicleHeight_", "counterSignatories_", "reportSourceVersion_", "damageMediaIds_", "batteryChargeLevel_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000$\u0000\u0000\u0001$$\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0208\n\u0208\u000b\u0004\f\u0208\r\u0208\u000e\u0004\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0004\u0013\u0004\u0014\u0004\u0015\n\u0016\n\u0017\u0000\u0018\u0000\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0004 \u0004!\n\"\u0208#%$\u0208", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(ReportCommon.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ReportCommon.class, DEFAULT_INSTANCE);
   }

   public static final class ReportCommonBuilder extends GeneratedMessageLite.Builder<ReportCommon, ReportCommonBuilder> implements MessageLiteOrBuilder {

      private ReportCommonBuilder() {
         super(ReportCommon.defaultInstance());
      }

      public ReportCommon.ReportCommonBuilder setCommand2(String value) {
         this.copyOnWrite();
         ReportCommon.applyCommand((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setCompanyCode2(String value) {
         this.copyOnWrite();
         ReportCommon.applyCompanyCode((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setCounterSignatories2(ByteString value) {
         this.copyOnWrite();
         ReportCommon.applyCounterSignatories((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDamageBitmapHeight2(int value) {
         this.copyOnWrite();
         ReportCommon.applyDamageBitmapHeight((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDamageBitmapId2(int value) {
         this.copyOnWrite();
         ReportCommon.applyDamageBitmapId((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDamageBitmapWidth2(int value) {
         this.copyOnWrite();
         ReportCommon.applyDamageBitmapWidth((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDamageLines2(ByteString value) {
         this.copyOnWrite();
         ReportCommon.applyDamageLines((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDeclaration2(String value) {
         this.copyOnWrite();
         ReportCommon.applyDeclaration((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setDescription2(String value) {
         this.copyOnWrite();
         ReportCommon.applyDescription((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setFuel2(String value) {
         this.copyOnWrite();
         ReportCommon.applyFuel((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setInspectionEnd2(String value) {
         this.copyOnWrite();
         ReportCommon.applyInspectionEnd((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setInspectionStart2(String value) {
         this.copyOnWrite();
         ReportCommon.applyInspectionStart((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setInspectionType2(String value) {
         this.copyOnWrite();
         ReportCommon.applyInspectionType((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setLastTrailerMotDate2(String value) {
         this.copyOnWrite();
         ReportCommon.applyLastTrailerMotDate((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setLastVehicleMotDate2(String value) {
         this.copyOnWrite();
         ReportCommon.applyLastVehicleMotDate((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setLatitude2(double value) {
         this.copyOnWrite();
         ReportCommon.applyLatitude((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setLongitude2(double value) {
         this.copyOnWrite();
         ReportCommon.applyLongitude((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setMemberCode2(String value) {
         this.copyOnWrite();
         ReportCommon.applyMemberCode((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setNextTrailerSafetyInspectionDate2(String value) {
         this.copyOnWrite();
         ReportCommon.applyNextTrailerSafetyInspectionDate((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setNextTrailerSafetyInspectionWeek2(int value) {
         this.copyOnWrite();
         ReportCommon.applyNextTrailerSafetyInspectionWeek((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setOdometer2(int value) {
         this.copyOnWrite();
         ReportCommon.applyOdometer((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setOil2(String value) {
         this.copyOnWrite();
         ReportCommon.applyOil((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setReportSourceVersion2(String value) {
         this.copyOnWrite();
         ReportCommon.applyReportSourceVersion((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setReportTitle2(String value) {
         this.copyOnWrite();
         ReportCommon.applyReportTitle((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setSignature2(ByteString value) {
         this.copyOnWrite();
         ReportCommon.applySignature((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setSiteNumber2(String value) {
         this.copyOnWrite();
         ReportCommon.applySiteNumber((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setTemplateId2(int value) {
         this.copyOnWrite();
         ReportCommon.applyTemplateId((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setTimeAdded2(long value) {
         this.copyOnWrite();
         ReportCommon.applyTimeAdded((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setTrailerCode2(String value) {
         this.copyOnWrite();
         ReportCommon.applyTrailerCode((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setTrailerRtId2(int value) {
         this.copyOnWrite();
         ReportCommon.applyTrailerRtId((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setVehicleCode2(String value) {
         this.copyOnWrite();
         ReportCommon.applyVehicleCode((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setVehicleHeight2(int value) {
         this.copyOnWrite();
         ReportCommon.applyVehicleHeight((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setVehicleRtId2(int value) {
         this.copyOnWrite();
         ReportCommon.applyVehicleRtId((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder addAllDamageMediaIds2(Iterable value) {
         this.copyOnWrite();
         ReportCommon.applyAllDamageMediaIds((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setAdBlue2(String value) {
         this.copyOnWrite();
         ReportCommon.applyAdBlue((ReportCommon)this.instance, value);
         return this;
      }

      public ReportCommon.ReportCommonBuilder setBatteryChargeLevel2(String value) {
         this.copyOnWrite();
         ReportCommon.applyBatteryChargeLevel((ReportCommon)this.instance, value);
         return this;
      }
   }
}

public static final class CheckList extends GeneratedMessageLite<CheckList, CheckList.CheckListBuilder> implements MessageLiteOrBuilder {
   static void applyAllCheckListMediaIds(CheckList instance, Iterable value) {
      instance.addAllCheckListMediaIds(value);
   }

   static void applyCheckListLines(CheckList instance, ByteString value) {
      instance.setCheckListLines(value);
   }

   static void applyComment(CheckList instance, String value) {
      instance.setComment(value);
   }

   static void applyElectricRange(CheckList instance, int value) {
      instance.setElectricRange(value);
   }

   static void applyReportCommon(CheckList instance, ReportCommon value) {
      instance.setReportCommon(value);
   }

   static void applyTrailerFuel(CheckList instance, String value) {
      instance.setTrailerFuel(value);
   }

   static CheckList defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CheckList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final int REPORT_COMMON_FIELD_NUMBER = 1;
   private ReportCommon reportCommon_;
   public static final int CHECK_LIST_LINES_FIELD_NUMBER = 2;
   private ByteString checkListLines_ = ByteString.EMPTY;
   public static final int COMMENT_FIELD_NUMBER = 3;
   private String comment_ = "";
   public static final int CHECK_LIST_MEDIA_IDS_FIELD_NUMBER = 4;
   private Internal.LongList checkListMediaIds_ = emptyLongList();
   private int checkListMediaIdsMemoizedSerializedSize = -1;
   public static final int TRAILER_FUEL_FIELD_NUMBER = 5;
   private String trailerFuel_ = "";
   public static final int ELECTRIC_RANGE_FIELD_NUMBER = 6;
   private int electricRange_;
   private static final CheckList DEFAULT_INSTANCE = new CheckList();
   private static volatile Parser PARSER;


   private CheckList() {
   }

   public boolean hasReportCommon() {
      return this.reportCommon_ != null;
   }

   public ReportCommon getReportCommon() {
      return this.reportCommon_ == null?ReportCommon.getDefaultInstance():this.reportCommon_;
   }

   private void setReportCommon(ReportCommon value) {
      value.getClass();
      this.reportCommon_ = value;
   }

   private void mergeReportCommon(ReportCommon value) {
      value.getClass();
      if(this.reportCommon_ != null && this.reportCommon_ != ReportCommon.getDefaultInstance()) {
         this.reportCommon_ = (ReportCommon)((ReportCommon.ReportCommonBuilder)ReportCommon.newBuilder(this.reportCommon_).mergeFrom(value)).buildPartial();
      } else {
         this.reportCommon_ = value;
      }

   }

   private void clearReportCommon() {
      this.reportCommon_ = null;
   }

   public ByteString getCheckListLines() {
      return this.checkListLines_;
   }

   private void setCheckListLines(ByteString value) {
      value.getClass();
      this.checkListLines_ = value;
   }

   private void clearCheckListLines() {
      this.checkListLines_ = getDefaultInstance().getCheckListLines();
   }

   public String getComment() {
      return this.comment_;
   }

   public ByteString getCommentBytes() {
      return ByteString.copyFromUtf8(this.comment_);
   }

   private void setComment(String value) {
      value.getClass();
      this.comment_ = value;
   }

   private void setCommentBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.comment_ = value.toStringUtf8();
   }

   private void clearComment() {
      this.comment_ = getDefaultInstance().getComment();
   }

   public List<Long> getCheckListMediaIdsList() {
      return this.checkListMediaIds_;
   }

   public int getCheckListMediaIdsCount() {
      return this.checkListMediaIds_.size();
   }

   public long getCheckListMediaIds(int index) {
      return this.checkListMediaIds_.getLong(index);
   }

   private void setCheckListMediaIds(int index, long value) {
      this.ensureCheckListMediaIdsIsMutable();
      this.checkListMediaIds_.setLong(index, value);
   }

   private void addCheckListMediaIds(long value) {
      this.ensureCheckListMediaIdsIsMutable();
      this.checkListMediaIds_.addLong(value);
   }

   private void addAllCheckListMediaIds(Iterable<? extends Long> values) {
      this.ensureCheckListMediaIdsIsMutable();
      AbstractMessageLite.addAll(values, this.checkListMediaIds_);
   }

   private void clearCheckListMediaIds() {
      this.checkListMediaIds_ = emptyLongList();
   }

   private void ensureCheckListMediaIdsIsMutable() {
      Internal.LongList tmp = this.checkListMediaIds_;
      if(!tmp.isModifiable()) {
         this.checkListMediaIds_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public String getTrailerFuel() {
      return this.trailerFuel_;
   }

   public ByteString getTrailerFuelBytes() {
      return ByteString.copyFromUtf8(this.trailerFuel_);
   }

   private void setTrailerFuel(String value) {
      value.getClass();
      this.trailerFuel_ = value;
   }

   private void setTrailerFuelBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.trailerFuel_ = value.toStringUtf8();
   }

   private void clearTrailerFuel() {
      this.trailerFuel_ = getDefaultInstance().getTrailerFuel();
   }

   public int getElectricRange() {
      return this.electricRange_;
   }

   private void setElectricRange(int value) {
      this.electricRange_ = value;
   }

   private void clearElectricRange() {
      this.electricRange_ = 0;
   }

   public static CheckList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CheckList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CheckList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CheckList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CheckList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CheckList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CheckList parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CheckList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CheckList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (CheckList)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CheckList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CheckList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CheckList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CheckList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CheckList.CheckListBuilder newBuilder() {
      return (CheckList.CheckListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static CheckList.CheckListBuilder newBuilder(CheckList prototype) {
      return (CheckList.CheckListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CheckList();
      case NEW_BUILDER:
         return new CheckList.CheckListBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names referenced by the encoded message layout below.
         Object[] fields = new Object[]{"reportCommon_", "checkListLines_", "comment_", "checkListMediaIds_", "trailerFuel_", "electricRange_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\n\u0003\u0208\u0004%\u0005\u0208\u0006\u0004", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(CheckList.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(CheckList.class, DEFAULT_INSTANCE);
   }

   public static final class CheckListBuilder extends GeneratedMessageLite.Builder<CheckList, CheckListBuilder> implements MessageLiteOrBuilder {

      private CheckListBuilder() {
         super(CheckList.defaultInstance());
      }

      public CheckList.CheckListBuilder setElectricRange2(int value) {
         this.copyOnWrite();
         CheckList.applyElectricRange((CheckList)this.instance, value);
         return this;
      }

      public CheckList.CheckListBuilder setReportCommon2(ReportCommon value) {
         this.copyOnWrite();
         CheckList.applyReportCommon((CheckList)this.instance, value);
         return this;
      }

      public CheckList.CheckListBuilder setTrailerFuel2(String value) {
         this.copyOnWrite();
         CheckList.applyTrailerFuel((CheckList)this.instance, value);
         return this;
      }

      public CheckList.CheckListBuilder addAllCheckListMediaIds2(Iterable value) {
         this.copyOnWrite();
         CheckList.applyAllCheckListMediaIds((CheckList)this.instance, value);
         return this;
      }

      public CheckList.CheckListBuilder setCheckListLines2(ByteString value) {
         this.copyOnWrite();
         CheckList.applyCheckListLines((CheckList)this.instance, value);
         return this;
      }

      public CheckList.CheckListBuilder setComment2(String value) {
         this.copyOnWrite();
         CheckList.applyComment((CheckList)this.instance, value);
         return this;
      }
   }
}

public static final class Damage extends GeneratedMessageLite<Damage, Damage.DamageBuilder> implements MessageLiteOrBuilder {
   static void applyComment(Damage instance, String value) {
      instance.setComment(value);
   }

   static void applyDamageCause(Damage instance, String value) {
      instance.setDamageCause(value);
   }

   static void applyDamageLocation(Damage instance, String value) {
      instance.setDamageLocation(value);
   }

   static void applyDamageTime(Damage instance, String value) {
      instance.setDamageTime(value);
   }

   static void applyReportCommon(Damage instance, ReportCommon value) {
      instance.setReportCommon(value);
   }

   static Damage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Damage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final int REPORT_COMMON_FIELD_NUMBER = 1;
   private ReportCommon reportCommon_;
   public static final int DAMAGE_LOCATION_FIELD_NUMBER = 2;
   private String damageLocation_ = "";
   public static final int DAMAGE_CAUSE_FIELD_NUMBER = 3;
   private String damageCause_ = "";
   public static final int DAMAGE_TIME_FIELD_NUMBER = 4;
   private String damageTime_ = "";
   public static final int COMMENT_FIELD_NUMBER = 5;
   private String comment_ = "";
   private static final Damage DEFAULT_INSTANCE = new Damage();
   private static volatile Parser PARSER;


   private Damage() {
   }

   public boolean hasReportCommon() {
      return this.reportCommon_ != null;
   }

   public ReportCommon getReportCommon() {
      return this.reportCommon_ == null?ReportCommon.getDefaultInstance():this.reportCommon_;
   }

   private void setReportCommon(ReportCommon value) {
      value.getClass();
      this.reportCommon_ = value;
   }

   private void mergeReportCommon(ReportCommon value) {
      value.getClass();
      if(this.reportCommon_ != null && this.reportCommon_ != ReportCommon.getDefaultInstance()) {
         this.reportCommon_ = (ReportCommon)((ReportCommon.ReportCommonBuilder)ReportCommon.newBuilder(this.reportCommon_).mergeFrom(value)).buildPartial();
      } else {
         this.reportCommon_ = value;
      }

   }

   private void clearReportCommon() {
      this.reportCommon_ = null;
   }

   public String getDamageLocation() {
      return this.damageLocation_;
   }

   public ByteString getDamageLocationBytes() {
      return ByteString.copyFromUtf8(this.damageLocation_);
   }

   private void setDamageLocation(String value) {
      value.getClass();
      this.damageLocation_ = value;
   }

   private void setDamageLocationBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageLocation_ = value.toStringUtf8();
   }

   private void clearDamageLocation() {
      this.damageLocation_ = getDefaultInstance().getDamageLocation();
   }

   public String getDamageCause() {
      return this.damageCause_;
   }

   public ByteString getDamageCauseBytes() {
      return ByteString.copyFromUtf8(this.damageCause_);
   }

   private void setDamageCause(String value) {
      value.getClass();
      this.damageCause_ = value;
   }

   private void setDamageCauseBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageCause_ = value.toStringUtf8();
   }

   private void clearDamageCause() {
      this.damageCause_ = getDefaultInstance().getDamageCause();
   }

   public String getDamageTime() {
      return this.damageTime_;
   }

   public ByteString getDamageTimeBytes() {
      return ByteString.copyFromUtf8(this.damageTime_);
   }

   private void setDamageTime(String value) {
      value.getClass();
      this.damageTime_ = value;
   }

   private void setDamageTimeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.damageTime_ = value.toStringUtf8();
   }

   private void clearDamageTime() {
      this.damageTime_ = getDefaultInstance().getDamageTime();
   }

   public String getComment() {
      return this.comment_;
   }

   public ByteString getCommentBytes() {
      return ByteString.copyFromUtf8(this.comment_);
   }

   private void setComment(String value) {
      value.getClass();
      this.comment_ = value;
   }

   private void setCommentBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.comment_ = value.toStringUtf8();
   }

   private void clearComment() {
      this.comment_ = getDefaultInstance().getComment();
   }

   public static Damage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Damage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Damage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Damage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Damage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Damage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Damage parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Damage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Damage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (Damage)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Damage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Damage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Damage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Damage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Damage.DamageBuilder newBuilder() {
      return (Damage.DamageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Damage.DamageBuilder newBuilder(Damage prototype) {
      return (Damage.DamageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Damage();
      case NEW_BUILDER:
         return new Damage.DamageBuilder();
      case BUILD_MESSAGE_INFO:
         // Field names referenced by the encoded message layout below.
         Object[] fields = new Object[]{"reportCommon_", "damageLocation_", "damageCause_", "damageTime_", "comment_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(Damage.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Damage.class, DEFAULT_INSTANCE);
   }

   public static final class DamageBuilder extends GeneratedMessageLite.Builder<Damage, DamageBuilder> implements MessageLiteOrBuilder {

      private DamageBuilder() {
         super(Damage.defaultInstance());
      }

      public Damage.DamageBuilder setDamageTime2(String value) {
         this.copyOnWrite();
         Damage.applyDamageTime((Damage)this.instance, value);
         return this;
      }

      public Damage.DamageBuilder setReportCommon3(ReportCommon value) {
         this.copyOnWrite();
         Damage.applyReportCommon((Damage)this.instance, value);
         return this;
      }

      public Damage.DamageBuilder setComment3(String value) {
         this.copyOnWrite();
         Damage.applyComment((Damage)this.instance, value);
         return this;
      }

      public Damage.DamageBuilder setDamageCause2(String value) {
         this.copyOnWrite();
         Damage.applyDamageCause((Damage)this.instance, value);
         return this;
      }

      public Damage.DamageBuilder setDamageLocation2(String value) {
         this.copyOnWrite();
         Damage.applyDamageLocation((Damage)this.instance, value);
         return this;
      }
   }
}
}
