/*
 * Maps the root view of an inflated layout to the binding object for that layout. A static
 * SparseIntArray turns each R.layout value into a local id from 1 to 157. getDataBinder looks up
 * that id, requires the root view to carry a tag, and compares the tag with the string expected
 * for that layout before it builds the matching binding class from the given DataBindingComponent
 * and view. Ids 1 to 100 are handled by two inline switches, and ids 101 to 157 by two helper
 * methods chosen through a group number. A layoutId missing from the table yields null, a wrong
 * tag throws, and collectDependencies returns one further mapper for the runtime to consult.
 */
package com.mibenex.memberapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.databinding.AchievementCommentBinding;
import com.mibenex.memberapp.databinding.AchievementEveryoneBinding;
import com.mibenex.memberapp.databinding.AchievementFinishBinding;
import com.mibenex.memberapp.databinding.AchievementInputBinding;
import com.mibenex.memberapp.databinding.AchievementOwnBinding;
import com.mibenex.memberapp.databinding.AchievementPraiseBinding;
import com.mibenex.memberapp.databinding.AchievementPraiseBindingImpl;
import com.mibenex.memberapp.databinding.AchievementPraiseFragmentBinding;
import com.mibenex.memberapp.databinding.AchievementPromotionBinding;
import com.mibenex.memberapp.databinding.AchievementQuestionnaireBinding;
import com.mibenex.memberapp.databinding.AchievementQuestionnaireBindingImpl;
import com.mibenex.memberapp.databinding.AchievementScreenBinding;
import com.mibenex.memberapp.databinding.AchievementSearchBinding;
import com.mibenex.memberapp.databinding.AchievementSearchBinding2;
import com.mibenex.memberapp.databinding.AchievementSearchTextBinding;
import com.mibenex.memberapp.databinding.AchievementSelectBinding;
import com.mibenex.memberapp.databinding.AdmissionMonthBinding;
import com.mibenex.memberapp.databinding.AnchorCheckBinding;
import com.mibenex.memberapp.databinding.AnchorIconBinding;
import com.mibenex.memberapp.databinding.AppErrorBinding;
import com.mibenex.memberapp.databinding.BackgroundGirlBinding;
import com.mibenex.memberapp.databinding.BodyCompositionButtonsBinding;
import com.mibenex.memberapp.databinding.ButtonTextBinding2;
import com.mibenex.memberapp.databinding.CautionMessageBinding;
import com.mibenex.memberapp.databinding.ChangePersonalInformationBinding;
import com.mibenex.memberapp.databinding.CheckedTextBinding;
import com.mibenex.memberapp.databinding.CommentEditBinding;
import com.mibenex.memberapp.databinding.CommonLayoutBinding;
import com.mibenex.memberapp.databinding.CommunicationCommentBinding;
import com.mibenex.memberapp.databinding.CommunicationSpeedCheckBinding;
import com.mibenex.memberapp.databinding.ConfirmPasswordBinding;
import com.mibenex.memberapp.databinding.ConfirmPasswordBinding2;
import com.mibenex.memberapp.databinding.ConfirmPasswordBindingImpl;
import com.mibenex.memberapp.databinding.ConfirmPermissionBinding;
import com.mibenex.memberapp.databinding.ConfirmSubmitDialogBinding;
import com.mibenex.memberapp.databinding.ConfirmThemeBinding;
import com.mibenex.memberapp.databinding.DailyRandomBinding;
import com.mibenex.memberapp.databinding.DrawableImageBinding;
import com.mibenex.memberapp.databinding.DrawableImageBinding3;
import com.mibenex.memberapp.databinding.DrawableImageBinding4;
import com.mibenex.memberapp.databinding.ExplanationButtonsBinding;
import com.mibenex.memberapp.databinding.ExplanationUpperBinding;
import com.mibenex.memberapp.databinding.ExplanationVideoListBinding;
import com.mibenex.memberapp.databinding.ExplanationVideoListBindingImpl;
import com.mibenex.memberapp.databinding.ExplanationWorkoutBinding;
import com.mibenex.memberapp.databinding.FinishTodayMessageBinding;
import com.mibenex.memberapp.databinding.FooterMessageBinding;
import com.mibenex.memberapp.databinding.FrameVolumeBinding;
import com.mibenex.memberapp.databinding.HeaderStatsBinding;
import com.mibenex.memberapp.databinding.HighTouchBinding;
import com.mibenex.memberapp.databinding.HighTouchCommentBinding;
import com.mibenex.memberapp.databinding.HighTouchCommentBinding2;
import com.mibenex.memberapp.databinding.HistoryConditionBinding;
import com.mibenex.memberapp.databinding.HomeAchievementTutorialBinding;
import com.mibenex.memberapp.databinding.HomeExerciseTutorialBinding;
import com.mibenex.memberapp.databinding.HomeFragmentBinding;
import com.mibenex.memberapp.databinding.HomeLiveTutorialBinding;
import com.mibenex.memberapp.databinding.HomeSuspendedAccountBinding;
import com.mibenex.memberapp.databinding.ImageTextButtonBinding;
import com.mibenex.memberapp.databinding.InformationDetailDialogBinding;
import com.mibenex.memberapp.databinding.InformationDiscBinding;
import com.mibenex.memberapp.databinding.InformationListBinding;
import com.mibenex.memberapp.databinding.InformationListBinding3;
import com.mibenex.memberapp.databinding.InformationSelectBinding2;
import com.mibenex.memberapp.databinding.InquiryBinding;
import com.mibenex.memberapp.databinding.InquiryWebBinding;
import com.mibenex.memberapp.databinding.InquiryWebBinding2;
import com.mibenex.memberapp.databinding.IntroductionSubmitBinding;
import com.mibenex.memberapp.databinding.LessonAfterSelectBinding;
import com.mibenex.memberapp.databinding.LessonAfterSelectBinding2;
import com.mibenex.memberapp.databinding.LessonAfterSelectBinding3;
import com.mibenex.memberapp.databinding.LessonAfterSelectBinding4;
import com.mibenex.memberapp.databinding.LessonAfterSelectBinding5;
import com.mibenex.memberapp.databinding.LessonCommentBinding;
import com.mibenex.memberapp.databinding.LessonCommentBinding2;
import com.mibenex.memberapp.databinding.LessonGreetingVideoBinding;
import com.mibenex.memberapp.databinding.LessonHabitSelectBinding;
import com.mibenex.memberapp.databinding.LessonPainLevelBinding;
import com.mibenex.memberapp.databinding.LessonPlayerControlBinding;
import com.mibenex.memberapp.databinding.LessonSelectBinding;
import com.mibenex.memberapp.databinding.LessonSelectBlueReasonBinding;
import com.mibenex.memberapp.databinding.LessonSelectColorBinding;
import com.mibenex.memberapp.databinding.LessonSelectThemeBinding;
import com.mibenex.memberapp.databinding.LessonSelectThemeBinding2;
import com.mibenex.memberapp.databinding.LessonThemeBinding;
import com.mibenex.memberapp.databinding.LessonThemeBinding2;
import com.mibenex.memberapp.databinding.LessonThemeBinding3;
import com.mibenex.memberapp.databinding.LessonVideoPlayerBinding;
import com.mibenex.memberapp.databinding.LessonWaitingBinding;
import com.mibenex.memberapp.databinding.LevelGraphBinding;
import com.mibenex.memberapp.databinding.LoginBinding;
import com.mibenex.memberapp.databinding.LogoutBinding;
import com.mibenex.memberapp.databinding.MaintenanceBindingImpl;
import com.mibenex.memberapp.databinding.MeasurementBinding;
import com.mibenex.memberapp.databinding.MeasurementButtonsBinding;
import com.mibenex.memberapp.databinding.MeasurementChartBinding;
import com.mibenex.memberapp.databinding.MeasurementGraphBinding2;
import com.mibenex.memberapp.databinding.MonthlyBodyDataBinding;
import com.mibenex.memberapp.databinding.MonthlyDataBinding;
import com.mibenex.memberapp.databinding.MonthlyGoalBinding;
import com.mibenex.memberapp.databinding.MonthlyGoalBinding2;
import com.mibenex.memberapp.databinding.MonthlyGoalCountBinding;
import com.mibenex.memberapp.databinding.MyPageFragmentBinding;
import com.mibenex.memberapp.databinding.OptionItemBinding;
import com.mibenex.memberapp.databinding.PainPartSelectBinding;
import com.mibenex.memberapp.databinding.PainPartSelectItemBinding;
import com.mibenex.memberapp.databinding.PraiseCommentBinding2;
import com.mibenex.memberapp.databinding.PrivacyPolicyBinding;
import com.mibenex.memberapp.databinding.ProfileImageBinding;
import com.mibenex.memberapp.databinding.ProgramGuideBinding;
import com.mibenex.memberapp.databinding.QuestionnaireBinding;
import com.mibenex.memberapp.databinding.QuestionnaireBinding2;
import com.mibenex.memberapp.databinding.QuestionnaireBinding3;
import com.mibenex.memberapp.databinding.QuestionnaireQualityBinding;
import com.mibenex.memberapp.databinding.RecordedVideoListBinding;
import com.mibenex.memberapp.databinding.RecordedVideoListBinding2;
import com.mibenex.memberapp.databinding.RecordedVideoListBinding3;
import com.mibenex.memberapp.databinding.RecordedVideoListBinding4;
import com.mibenex.memberapp.databinding.RecordedVideoListItemBinding;
import com.mibenex.memberapp.databinding.ResultCardBinding;
import com.mibenex.memberapp.databinding.ResultTypeBinding;
import com.mibenex.memberapp.databinding.SearchTitleBinding;
import com.mibenex.memberapp.databinding.SelectThemeFragmentBindingImpl;
import com.mibenex.memberapp.databinding.SettingBinding;
import com.mibenex.memberapp.databinding.SettingButtonBinding;
import com.mibenex.memberapp.databinding.SingleFrameBinding;
import com.mibenex.memberapp.databinding.SingleValueBinding;
import com.mibenex.memberapp.databinding.SpeechBubbleBinding;
import com.mibenex.memberapp.databinding.SpeechBubbleBinding2;
import com.mibenex.memberapp.databinding.SpeechBubbleTopBinding;
import com.mibenex.memberapp.databinding.SquareYellowDialogBinding;
import com.mibenex.memberapp.databinding.StampAchieveBinding;
import com.mibenex.memberapp.databinding.StampCalendarBinding;
import com.mibenex.memberapp.databinding.StampRewordBinding;
import com.mibenex.memberapp.databinding.StomachExplanationBinding;
import com.mibenex.memberapp.databinding.StopButtonBinding;
import com.mibenex.memberapp.databinding.SuspendWorkoutDialogBinding;
import com.mibenex.memberapp.databinding.TabItemBinding;
import com.mibenex.memberapp.databinding.TabItemBinding2;
import com.mibenex.memberapp.databinding.ThemeBinding;
import com.mibenex.memberapp.databinding.TimeAreaBinding;
import com.mibenex.memberapp.databinding.TitleBackgroundBinding;
import com.mibenex.memberapp.databinding.TitleTextBinding;
import com.mibenex.memberapp.databinding.TitleTextBinding2;
import com.mibenex.memberapp.databinding.TosFragmentBinding;
import com.mibenex.memberapp.databinding.UpdatePasswordBinding;
import com.mibenex.memberapp.databinding.ValidateErrorBinding;
import com.mibenex.memberapp.databinding.ValidateErrorBindingImpl;
import com.mibenex.memberapp.databinding.VideoChatBinding;
import com.mibenex.memberapp.databinding.VideoGuideBinding;
import com.mibenex.memberapp.databinding.VideoPlayerBinding;
import com.mibenex.memberapp.databinding.VideoPlayerBinding3;
import com.mibenex.memberapp.databinding.VisitVideoBinding;
import com.mibenex.memberapp.databinding.VolumeBinding;
import com.mibenex.memberapp.databinding.WalkThroughBinding2;
import com.mibenex.memberapp.databinding.WalkThroughBinding3;
import com.mibenex.memberapp.databinding.WebViewTitleBinding;
import com.mibenex.memberapp.databinding.WorkoutCalendarBinding;
import com.mibenex.memberapp.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields; its only state is the static table, filled once when the class
 * initialises and before any getDataBinder call can run, so the lookup methods only ever read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new one-element list holding a fresh androidx.databinding.library.baseAdapters
     * mapper, so a runtime that merges mappers gets that library's mappings as well as the ones
     * below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single add that follows; because the list is built anew on
        // each call, a caller that changes it does not change what later calls return.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new dependency mapper object is created on every call rather than kept in a field.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold; getDataBinder treats 0 as layout not known here through its greater-than-zero checks.
     */
    private static final int LAYOUT_ACTIVITYAPPERROR = 1;

    /**
     * Value 2 pairs activity_lesson with VideoChatBinding in the first switch; the constant's name
     * follows the layout file, while the binding class name does not, so pair them through the
     * switch, not by name.
     */
    private static final int LAYOUT_ACTIVITYLESSON = 2;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTCOMMENTEDIT = 3;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTICONSELECT = 4;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMIT = 5;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMITFINISH = 6;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTPOSTS = 7;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTPRAISECOMMENT = 8;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTTABEVERYONE = 9;

    private static final int LAYOUT_FRAGMENTACHIEVEMENTTABOWN = 10;

    private static final int LAYOUT_FRAGMENTCHANGEPERSONALINFORMATION = 11;

    private static final int LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECK = 12;

    private static final int LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECKERROR = 13;

    private static final int LAYOUT_FRAGMENTCOMMUNICATIONSPEEDLEVEL = 14;

    private static final int LAYOUT_FRAGMENTCURVESCOMMENT = 15;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMPERMISSION = 16;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMSUBMIT = 17;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONDOLIKE = 18;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSEARCH = 19;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSUBMIT = 20;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTSEARCH = 21;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTTUTORIALSEARCHCONDITION = 22;

    private static final int LAYOUT_FRAGMENTDIALOGACHIEVEMENTVALIDATEERROR = 23;

    private static final int LAYOUT_FRAGMENTDIALOGCONFIRMPASSWORD = 24;

    private static final int LAYOUT_FRAGMENTDIALOGCONFIRMTHEME = 25;

    private static final int LAYOUT_FRAGMENTDIALOGINFORMATIONDETAIL = 26;

    private static final int LAYOUT_FRAGMENTDIALOGLESSONSUSPENDDATA = 27;

    private static final int LAYOUT_FRAGMENTDIALOGLOGOUT = 28;

    private static final int LAYOUT_FRAGMENTDIALOGPASSWORDLOGINERROR = 29;

    private static final int LAYOUT_FRAGMENTDIALOGSUSPENDWORKOUT = 30;

    private static final int LAYOUT_FRAGMENTDIALOGUPDATEPASSWORDERROR = 31;

    private static final int LAYOUT_FRAGMENTEXPLANATIONLOWER = 32;

    private static final int LAYOUT_FRAGMENTEXPLANATIONPARTSLIST = 33;

    private static final int LAYOUT_FRAGMENTEXPLANATIONSTOMACH = 34;

    private static final int LAYOUT_FRAGMENTEXPLANATIONUPPER = 35;

    private static final int LAYOUT_FRAGMENTEXPLANATIONVIDEO = 36;

    private static final int LAYOUT_FRAGMENTEXPLANATIONVIDEOLIST = 37;

    private static final int LAYOUT_FRAGMENTHOME = 38;

    private static final int LAYOUT_FRAGMENTINFORMATIONLIST = 39;

    private static final int LAYOUT_FRAGMENTINFORMATIONSELECT = 40;

    private static final int LAYOUT_FRAGMENTINQUIRY = 41;

    /**
     * Value 42 is the only local id whose case accepts two tags, one for the layout-land variant
     * and one for the default layout, each with its own binding class; a single R.layout key
     * serves both variants, so only the tag tells them apart.
     */
    private static final int LAYOUT_FRAGMENTINQUIRYWEBVIEW = 42;

    private static final int LAYOUT_FRAGMENTLESSONACHIEVEMENTCOMMENT = 43;

    private static final int LAYOUT_FRAGMENTLESSONACHIEVEMENTPROMOTION = 44;

    private static final int LAYOUT_FRAGMENTLESSONACHIEVEMENTQUESTIONNAIRE = 45;

    private static final int LAYOUT_FRAGMENTLESSONAFTERPRAISE = 46;

    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTEFFECTIVE = 47;

    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTFUN = 48;

    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTHABIT = 49;

    /**
     * Value 50 is the last id handled by the first switch; an id of 51 finds no case there and
     * falls through to the second block.
     */
    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTNEXTDATE = 50;

    /**
     * Value 51 starts the second inline switch, which covers 51 to 100.
     */
    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTQUALITY = 51;

    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTTHEME = 52;

    private static final int LAYOUT_FRAGMENTLESSONAFTERSELECTVISITFUN = 53;

    private static final int LAYOUT_FRAGMENTLESSONCAUTIONPAIN = 54;

    private static final int LAYOUT_FRAGMENTLESSONCURVESCOMMENT = 55;

    private static final int LAYOUT_FRAGMENTLESSONCURVESCOMMENTBEFORE = 56;

    private static final int LAYOUT_FRAGMENTLESSONGREETING = 57;

    private static final int LAYOUT_FRAGMENTLESSONLIVEINFORMATION = 58;

    private static final int LAYOUT_FRAGMENTLESSONMAIN = 59;

    private static final int LAYOUT_FRAGMENTLESSONSELECTBLUEREASON = 60;

    private static final int LAYOUT_FRAGMENTLESSONSELECTCOLOR = 61;

    private static final int LAYOUT_FRAGMENTLESSONSELECTPAINLEVEL = 62;

    private static final int LAYOUT_FRAGMENTLESSONSELECTPAINPART = 63;

    private static final int LAYOUT_FRAGMENTLESSONSELECTTHEME = 64;

    private static final int LAYOUT_FRAGMENTLESSONSTART = 65;

    private static final int LAYOUT_FRAGMENTLESSONTHEME = 66;

    private static final int LAYOUT_FRAGMENTLESSONWAITING = 67;

    private static final int LAYOUT_FRAGMENTLICENSE = 68;

    private static final int LAYOUT_FRAGMENTMAINTENANCE = 69;

    private static final int LAYOUT_FRAGMENTMEASUREMENTCHART = 70;

    private static final int LAYOUT_FRAGMENTMEASUREMENTGRAPH = 71;

    private static final int LAYOUT_FRAGMENTMEASUREMENTGRAPHCONTENT = 72;

    private static final int LAYOUT_FRAGMENTMONTHLYGOAL = 73;

    private static final int LAYOUT_FRAGMENTMONTHLYGOALCOMMENT = 74;

    private static final int LAYOUT_FRAGMENTMONTHLYGOALCOUNT = 75;

    private static final int LAYOUT_FRAGMENTMYPAGE = 76;

    private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 77;

    private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 78;

    private static final int LAYOUT_FRAGMENTPROGRAMGUIDE = 79;

    /**
     * Value 80; the 15 is part of the layout name fragment_recorded_video_15_list and plays no
     * part in the lookup arithmetic.
     */
    private static final int LAYOUT_FRAGMENTRECORDEDVIDEO15LIST = 80;

    private static final int LAYOUT_FRAGMENTRECORDEDVIDEOLIST = 81;

    private static final int LAYOUT_FRAGMENTSELECTTHEME = 82;

    private static final int LAYOUT_FRAGMENTSETTING = 83;

    private static final int LAYOUT_FRAGMENTSPLASH = 84;

    private static final int LAYOUT_FRAGMENTSTAMP = 85;

    private static final int LAYOUT_FRAGMENTSTARTUPPROGRAM = 86;

    private static final int LAYOUT_FRAGMENTSTRETCH = 87;

    private static final int LAYOUT_FRAGMENTTIMESAVING = 88;

    private static final int LAYOUT_FRAGMENTTOS = 89;

    private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 90;

    private static final int LAYOUT_FRAGMENTVARIABLEQUESTIONNAIRE = 91;

    private static final int LAYOUT_FRAGMENTVISITLIST = 92;

    private static final int LAYOUT_FRAGMENTWALKTHROUGH = 93;

    private static final int LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE1 = 94;

    private static final int LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE2 = 95;

    private static final int LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE3 = 96;

    private static final int LAYOUT_LAYOUTHOMETUTORIALACHIEVEMENT = 97;

    private static final int LAYOUT_LAYOUTHOMETUTORIALEXERCISE = 98;

    private static final int LAYOUT_LAYOUTHOMETUTORIALLIVE = 99;

    /**
     * Value 100 is the last inline case; had it fallen through, the group formula would give (100
     * - 1) / 50 = 1, a group with no helper, so this id must stay in the second switch.
     */
    private static final int LAYOUT_LAYOUTPLAYERCONTROLEVENT = 100;

    /**
     * Value 101 is the first id sent to getDataBinderForLayouts101To150, because (101 - 1) / 50 =
     * 2.
     */
    private static final int LAYOUT_LAYOUTSTAMPANIMATION = 101;

    private static final int LAYOUT_LAYOUTSTAMPREWORD = 102;

    private static final int LAYOUT_LAYOUTVIDEOPLAYERCONTROLVIEW = 103;

    private static final int LAYOUT_LAYOUTVIDEOPLAYERVIEW = 104;

    private static final int LAYOUT_PARTSACHIEVEMENTEVERYONELIST = 105;

    private static final int LAYOUT_PARTSACHIEVEMENTOWNLIST = 106;

    private static final int LAYOUT_PARTSACHIEVEMENTOWNQUESTIONAIRE = 107;

    private static final int LAYOUT_PARTSACHIEVEMENTQUESTIONNAIREBUTTON = 108;

    private static final int LAYOUT_PARTSACHIEVEMENTRESULTTYPELISTBUTTON = 109;

    private static final int LAYOUT_PARTSACHIEVEMENTSEARCHDIALOG = 110;

    private static final int LAYOUT_PARTSACHIEVEMENTTAB = 111;

    private static final int LAYOUT_PARTSACHIEVEMENTUSERICONBUTTON = 112;

    private static final int LAYOUT_PARTSAFTERHIGHTOUCHNOTIME = 113;

    private static final int LAYOUT_PARTSAFTERHIGHTOUCHTIME = 114;

    private static final int LAYOUT_PARTSAFTERHIGHTOUCHTIMEGOAL = 115;

    private static final int LAYOUT_PARTSANSWER = 116;

    private static final int LAYOUT_PARTSANSWERLIST = 117;

    private static final int LAYOUT_PARTSCOMMONBUTTONBACKNEXT = 118;

    /**
     * Value 119; (119 - 1) / 50 = 118 / 50 = 2 under integer division, so the first helper binds
     * it.
     */
    private static final int LAYOUT_PARTSCOMMONBUTTONBACKNEXTOLD = 119;

    private static final int LAYOUT_PARTSCOMMONBUTTONSTOP = 120;

    private static final int LAYOUT_PARTSCOMMONTITLE = 121;

    private static final int LAYOUT_PARTSEXPLANATIONVIDEOLISTBUTTON = 122;

    private static final int LAYOUT_PARTSEXPLANATIONWORKOUTBUTTON = 123;

    private static final int LAYOUT_PARTSGRAYKEYBUTTON = 124;

    private static final int LAYOUT_PARTSHOMESUSPENDEDACCOUNT = 125;

    private static final int LAYOUT_PARTSINFORMATIONLIST = 126;

    private static final int LAYOUT_PARTSINFORMATIONSELECTBUTTON = 127;

    private static final int LAYOUT_PARTSLESSONAFTERSELECTNEXTDATEBUTTON = 128;

    private static final int LAYOUT_PARTSLESSONMAINBUTTONVOLUME01 = 129;

    private static final int LAYOUT_PARTSLESSONMAINBUTTONVOLUME02 = 130;

    private static final int LAYOUT_PARTSLESSONMAINVIDEOBUTTON = 131;

    private static final int LAYOUT_PARTSLESSONSELECTBLUEREASONBUTTON = 132;

    private static final int LAYOUT_PARTSLESSONSELECTNOPAIN = 133;

    private static final int LAYOUT_PARTSLESSONSELECTPAINLEVELBUTTON = 134;

    private static final int LAYOUT_PARTSLESSONSELECTPAINPART = 135;

    private static final int LAYOUT_PARTSLESSONSELECTTHEMEBUTTON = 136;

    private static final int LAYOUT_PARTSMEASUREMENTBODYCOMPOSITION = 137;

    private static final int LAYOUT_PARTSMEASUREMENTCHARTADMISSION = 138;

    private static final int LAYOUT_PARTSMEASUREMENTCHARTHEADER = 139;

    private static final int LAYOUT_PARTSMEASUREMENTCHARTMONTHLY = 140;

    private static final int LAYOUT_PARTSMEASUREMENTCHARTRECENTLY = 141;

    private static final int LAYOUT_PARTSMEASUREMENTSIZE = 142;

    private static final int LAYOUT_PARTSMEASUREMENTTABHEADER = 143;

    private static final int LAYOUT_PARTSMYPAGEBUTTON = 144;

    private static final int LAYOUT_PARTSRECORDEDVIDEOLISTBUTTON = 145;

    private static final int LAYOUT_PARTSREDKEYBUTTON = 146;

    private static final int LAYOUT_PARTSREDLARGEBUTTON = 147;

    private static final int LAYOUT_PARTSSELECTTHEMEBUTTON = 148;

    private static final int LAYOUT_PARTSSETTINGBUTTON = 149;

    /**
     * Value 150 is the last id for the first helper: (150 - 1) / 50 = 149 / 50 = 2.
     */
    private static final int LAYOUT_PARTSSQUAREBUTTON = 150;

    /**
     * Value 151 starts group 3: (151 - 1) / 50 = 3, so it is sent to
     * getDataBinderForLayouts151To157.
     */
    private static final int LAYOUT_PARTSSQUARECOLORBUTTON = 151;

    private static final int LAYOUT_PARTSSQUAREPINKBUTTON = 152;

    private static final int LAYOUT_PARTSSQUAREYELLOWBUTTON = 153;

    private static final int LAYOUT_PARTSTENKEYBUTTON = 154;

    private static final int LAYOUT_PARTSVARIABLEQUESTIONNAIRETITLE = 155;

    private static final int LAYOUT_PARTSWALKTHROUGH = 156;

    /**
     * Value 157 is the highest local id and equals the table's initial capacity; (157 - 1) / 50 =
     * 3, so it goes to the second helper. An id of 158 would also compute group 3, find no case
     * there and get null, so a new layout needs a new value, a put below and a case in the method
     * that covers its range.
     */
    private static final int LAYOUT_VIEWCUSTOMSPINNERLIST = 157;

    /**
     * Keys are R.layout values and values are the local ids above. The capacity of 157 equals the
     * number of puts in the static block, so the array does not have to grow while that block
     * runs. SparseIntArray keeps its keys sorted and finds them by binary search without boxing
     * them.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

    static {
        // The order of the puts does not matter, because SparseIntArray sorts keys as they are
        // inserted; a second put with the same key would replace the earlier value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_error, LAYOUT_ACTIVITYAPPERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_comment_edit, LAYOUT_FRAGMENTACHIEVEMENTCOMMENTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_icon_select, LAYOUT_FRAGMENTACHIEVEMENTICONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_own_submit, LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_own_submit_finish, LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMITFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_posts, LAYOUT_FRAGMENTACHIEVEMENTPOSTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_praise_comment, LAYOUT_FRAGMENTACHIEVEMENTPRAISECOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_tab_everyone, LAYOUT_FRAGMENTACHIEVEMENTTABEVERYONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_tab_own, LAYOUT_FRAGMENTACHIEVEMENTTABOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_personal_information, LAYOUT_FRAGMENTCHANGEPERSONALINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_speed_check, LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_speed_check_error, LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECKERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_speed_level, LAYOUT_FRAGMENTCOMMUNICATIONSPEEDLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_curves_comment, LAYOUT_FRAGMENTCURVESCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_confirm_permission, LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_confirm_submit, LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_introduction_do_like, LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONDOLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_introduction_search, LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_introduction_submit, LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_search, LAYOUT_FRAGMENTDIALOGACHIEVEMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_tutorial_search_condition, LAYOUT_FRAGMENTDIALOGACHIEVEMENTTUTORIALSEARCHCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_achievement_validate_error, LAYOUT_FRAGMENTDIALOGACHIEVEMENTVALIDATEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_confirm_password, LAYOUT_FRAGMENTDIALOGCONFIRMPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_confirm_theme, LAYOUT_FRAGMENTDIALOGCONFIRMTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_information_detail, LAYOUT_FRAGMENTDIALOGINFORMATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_lesson_suspend_data, LAYOUT_FRAGMENTDIALOGLESSONSUSPENDDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_logout, LAYOUT_FRAGMENTDIALOGLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_password_login_error, LAYOUT_FRAGMENTDIALOGPASSWORDLOGINERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_suspend_workout, LAYOUT_FRAGMENTDIALOGSUSPENDWORKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_update_password_error, LAYOUT_FRAGMENTDIALOGUPDATEPASSWORDERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_lower, LAYOUT_FRAGMENTEXPLANATIONLOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_parts_list, LAYOUT_FRAGMENTEXPLANATIONPARTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_stomach, LAYOUT_FRAGMENTEXPLANATIONSTOMACH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_upper, LAYOUT_FRAGMENTEXPLANATIONUPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_video, LAYOUT_FRAGMENTEXPLANATIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explanation_video_list, LAYOUT_FRAGMENTEXPLANATIONVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information_list, LAYOUT_FRAGMENTINFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information_select, LAYOUT_FRAGMENTINFORMATIONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
        // One key covers both the default and the landscape variant of fragment_inquiry_web_view;
        // the switch later separates them by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry_web_view, LAYOUT_FRAGMENTINQUIRYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_achievement_comment, LAYOUT_FRAGMENTLESSONACHIEVEMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_achievement_promotion, LAYOUT_FRAGMENTLESSONACHIEVEMENTPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_achievement_questionnaire, LAYOUT_FRAGMENTLESSONACHIEVEMENTQUESTIONNAIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_praise, LAYOUT_FRAGMENTLESSONAFTERPRAISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_effective, LAYOUT_FRAGMENTLESSONAFTERSELECTEFFECTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_fun, LAYOUT_FRAGMENTLESSONAFTERSELECTFUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_habit, LAYOUT_FRAGMENTLESSONAFTERSELECTHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_next_date, LAYOUT_FRAGMENTLESSONAFTERSELECTNEXTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_quality, LAYOUT_FRAGMENTLESSONAFTERSELECTQUALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_theme, LAYOUT_FRAGMENTLESSONAFTERSELECTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_after_select_visit_fun, LAYOUT_FRAGMENTLESSONAFTERSELECTVISITFUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_caution_pain, LAYOUT_FRAGMENTLESSONCAUTIONPAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_curves_comment, LAYOUT_FRAGMENTLESSONCURVESCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_curves_comment_before, LAYOUT_FRAGMENTLESSONCURVESCOMMENTBEFORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_greeting, LAYOUT_FRAGMENTLESSONGREETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_live_information, LAYOUT_FRAGMENTLESSONLIVEINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_main, LAYOUT_FRAGMENTLESSONMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_select_blue_reason, LAYOUT_FRAGMENTLESSONSELECTBLUEREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_select_color, LAYOUT_FRAGMENTLESSONSELECTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_select_pain_level, LAYOUT_FRAGMENTLESSONSELECTPAINLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_select_pain_part, LAYOUT_FRAGMENTLESSONSELECTPAINPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_select_theme, LAYOUT_FRAGMENTLESSONSELECTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_start, LAYOUT_FRAGMENTLESSONSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_theme, LAYOUT_FRAGMENTLESSONTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_waiting, LAYOUT_FRAGMENTLESSONWAITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_chart, LAYOUT_FRAGMENTMEASUREMENTCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_graph, LAYOUT_FRAGMENTMEASUREMENTGRAPH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_graph_content, LAYOUT_FRAGMENTMEASUREMENTGRAPHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_goal, LAYOUT_FRAGMENTMONTHLYGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_goal_comment, LAYOUT_FRAGMENTMONTHLYGOALCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_goal_count, LAYOUT_FRAGMENTMONTHLYGOALCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mypage, LAYOUT_FRAGMENTMYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_guide, LAYOUT_FRAGMENTPROGRAMGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recorded_video_15_list, LAYOUT_FRAGMENTRECORDEDVIDEO15LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recorded_video_list, LAYOUT_FRAGMENTRECORDEDVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_theme, LAYOUT_FRAGMENTSELECTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp, LAYOUT_FRAGMENTSTAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_up_program, LAYOUT_FRAGMENTSTARTUPPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stretch, LAYOUT_FRAGMENTSTRETCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_saving, LAYOUT_FRAGMENTTIMESAVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tos, LAYOUT_FRAGMENTTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_variable_questionnaire, LAYOUT_FRAGMENTVARIABLEQUESTIONNAIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_list, LAYOUT_FRAGMENTVISITLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
        // The entries from here to layout_video_player_view cover the layout_ files, ids 94 to
        // 104, which straddle the boundary between the second switch, up to 100, and the first
        // helper, from 101.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_achievement_praise_comment_type1, LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_achievement_praise_comment_type2, LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_achievement_praise_comment_type3, LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tutorial_achievement, LAYOUT_LAYOUTHOMETUTORIALACHIEVEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tutorial_exercise, LAYOUT_LAYOUTHOMETUTORIALEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tutorial_live, LAYOUT_LAYOUTHOMETUTORIALLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_control_event, LAYOUT_LAYOUTPLAYERCONTROLEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stamp_animation, LAYOUT_LAYOUTSTAMPANIMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stamp_reword, LAYOUT_LAYOUTSTAMPREWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_player_control_view, LAYOUT_LAYOUTVIDEOPLAYERCONTROLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_player_view, LAYOUT_LAYOUTVIDEOPLAYERVIEW);
        // The parts_ entries run from 105 to 156 and are split between the two helpers at the 150
        // and 151 boundary.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_everyone_list, LAYOUT_PARTSACHIEVEMENTEVERYONELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_own_list, LAYOUT_PARTSACHIEVEMENTOWNLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_own_questionaire, LAYOUT_PARTSACHIEVEMENTOWNQUESTIONAIRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_questionnaire_button, LAYOUT_PARTSACHIEVEMENTQUESTIONNAIREBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_result_type_list_button, LAYOUT_PARTSACHIEVEMENTRESULTTYPELISTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_search_dialog, LAYOUT_PARTSACHIEVEMENTSEARCHDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_tab, LAYOUT_PARTSACHIEVEMENTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_achievement_user_icon_button, LAYOUT_PARTSACHIEVEMENTUSERICONBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_after_high_touch_no_time, LAYOUT_PARTSAFTERHIGHTOUCHNOTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_after_high_touch_time, LAYOUT_PARTSAFTERHIGHTOUCHTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_after_high_touch_time_goal, LAYOUT_PARTSAFTERHIGHTOUCHTIMEGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_answer, LAYOUT_PARTSANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_answer_list, LAYOUT_PARTSANSWERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_common_button_back_next, LAYOUT_PARTSCOMMONBUTTONBACKNEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_common_button_back_next_old, LAYOUT_PARTSCOMMONBUTTONBACKNEXTOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_common_button_stop, LAYOUT_PARTSCOMMONBUTTONSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_common_title, LAYOUT_PARTSCOMMONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_explanation_video_list_button, LAYOUT_PARTSEXPLANATIONVIDEOLISTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_explanation_workout_button, LAYOUT_PARTSEXPLANATIONWORKOUTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_gray_key_button, LAYOUT_PARTSGRAYKEYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_home_suspended_account, LAYOUT_PARTSHOMESUSPENDEDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_information_list, LAYOUT_PARTSINFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_information_select_button, LAYOUT_PARTSINFORMATIONSELECTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_after_select_next_date_button, LAYOUT_PARTSLESSONAFTERSELECTNEXTDATEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_main_button_volume_01, LAYOUT_PARTSLESSONMAINBUTTONVOLUME01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_main_button_volume_02, LAYOUT_PARTSLESSONMAINBUTTONVOLUME02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_main_video_button, LAYOUT_PARTSLESSONMAINVIDEOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_select_blue_reason_button, LAYOUT_PARTSLESSONSELECTBLUEREASONBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_select_no_pain, LAYOUT_PARTSLESSONSELECTNOPAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_select_pain_level_button, LAYOUT_PARTSLESSONSELECTPAINLEVELBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_select_pain_part, LAYOUT_PARTSLESSONSELECTPAINPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_lesson_select_theme_button, LAYOUT_PARTSLESSONSELECTTHEMEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_body_composition, LAYOUT_PARTSMEASUREMENTBODYCOMPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_chart_admission, LAYOUT_PARTSMEASUREMENTCHARTADMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_chart_header, LAYOUT_PARTSMEASUREMENTCHARTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_chart_monthly, LAYOUT_PARTSMEASUREMENTCHARTMONTHLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_chart_recently, LAYOUT_PARTSMEASUREMENTCHARTRECENTLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_size, LAYOUT_PARTSMEASUREMENTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_measurement_tab_header, LAYOUT_PARTSMEASUREMENTTABHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_my_page_button, LAYOUT_PARTSMYPAGEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_recorded_video_list_button, LAYOUT_PARTSRECORDEDVIDEOLISTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_red_key_button, LAYOUT_PARTSREDKEYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_red_large_button, LAYOUT_PARTSREDLARGEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_select_theme_button, LAYOUT_PARTSSELECTTHEMEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_setting_button, LAYOUT_PARTSSETTINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_square_button, LAYOUT_PARTSSQUAREBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_square_color_button, LAYOUT_PARTSSQUARECOLORBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_square_pink_button, LAYOUT_PARTSSQUAREPINKBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_square_yellow_button, LAYOUT_PARTSSQUAREYELLOWBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_ten_key_button, LAYOUT_PARTSTENKEYBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_variable_questionnaire_title, LAYOUT_PARTSVARIABLEQUESTIONNAIRETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_walk_through, LAYOUT_PARTSWALKTHROUGH);
        // This is the last put, id 157; after it the table holds 157 entries, matching its initial
        // capacity.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_spinner_list, LAYOUT_VIEWCUSTOMSPINNERLIST);
    }

    /**
     * Resolves the binding for a single root view. On a known layout it returns a new binding when
     * the tag matches, throws IllegalArgumentException when the tag does not match, and throws
     * RuntimeException when the tag is null. When layoutId is not in the table it returns null
     * without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A layoutId that was never put reads back as 0, which fails every greater-than-zero check
        // below and ends at the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Guards the first switch; ids 1 to 50 return or throw inside it, and other positive ids
        // leave it because it has no default.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id check, so an unknown layout never needs a tag.
            final Object tag = view.getTag();
            // Without this check a null tag would still fail, because String.equals(null) is
            // false, but it would fail as IllegalArgumentException reading Received: null; here it
            // gets its own RuntimeException first.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Covers local ids 1 to 50; any other id matches no case and, with no default, leaves
            // the switch and moves on to the next block.
            switch(localizedLayoutId) {
                // Id 1. Each case follows one pattern: a tag equal to the expected string returns
                // a new binding built from the component and view, and any other tag, including a
                // non-String object for which String.equals is false, throws.
                case  LAYOUT_ACTIVITYAPPERROR: {
                    // The expected string names the layout folder, the layout file and a _0
                    // suffix, and it must equal view.getTag() exactly, case included.
                    if ("layout/activity_app_error_0".equals(tag)) {
                        return new AppErrorBinding(component, view);
                    }
                    // The message concatenates the tag, so its toString appears after Received:; a
                    // view inflated from a different layout file ends here instead of getting the
                    // wrong binding.
                    throw new IllegalArgumentException("The tag for activity_app_error is invalid. Received: " + tag);
                }
                // Id 2; VideoChatBinding comes from activity_lesson, the second of the two
                // activity_ layouts.
                case  LAYOUT_ACTIVITYLESSON: {
                    if ("layout/activity_lesson_0".equals(tag)) {
                        return new VideoChatBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
                }
                // Id 3 is the first fragment_ layout; from here to id 93 every R.layout key starts
                // with fragment_.
                case  LAYOUT_FRAGMENTACHIEVEMENTCOMMENTEDIT: {
                    if ("layout/fragment_achievement_comment_edit_0".equals(tag)) {
                        return new CommentEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_comment_edit is invalid. Received: " + tag);
                }
                // Id 4; even the tag of a related screen such as fragment_achievement_own_submit_0
                // throws here, because the strings are compared whole.
                case  LAYOUT_FRAGMENTACHIEVEMENTICONSELECT: {
                    if ("layout/fragment_achievement_icon_select_0".equals(tag)) {
                        return new AchievementSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_icon_select is invalid. Received: " + tag);
                }
                // Id 5; its _finish counterpart is id 6, and their tags differ only by that
                // suffix, so exact equality is what keeps the two bindings apart.
                case  LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMIT: {
                    if ("layout/fragment_achievement_own_submit_0".equals(tag)) {
                        return new AchievementInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_own_submit is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACHIEVEMENTOWNSUBMITFINISH: {
                    if ("layout/fragment_achievement_own_submit_finish_0".equals(tag)) {
                        return new AchievementFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_own_submit_finish is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACHIEVEMENTPOSTS: {
                    if ("layout/fragment_achievement_posts_0".equals(tag)) {
                        return new AchievementScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_posts is invalid. Received: " + tag);
                }
                // Id 8 builds PraiseCommentBinding2; the three praise comment type layouts at ids
                // 94 to 96 build the AchievementPraise bindings.
                case  LAYOUT_FRAGMENTACHIEVEMENTPRAISECOMMENT: {
                    if ("layout/fragment_achievement_praise_comment_0".equals(tag)) {
                        return new PraiseCommentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_praise_comment is invalid. Received: " + tag);
                }
                // Id 9 builds AchievementSearchBinding2, while AchievementSearchBinding belongs to
                // id 19 and AchievementSearchTextBinding to id 110; keep these pairings exact when
                // editing.
                case  LAYOUT_FRAGMENTACHIEVEMENTTABEVERYONE: {
                    if ("layout/fragment_achievement_tab_everyone_0".equals(tag)) {
                        return new AchievementSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_tab_everyone is invalid. Received: " + tag);
                }
                // Id 10 is the own-tab counterpart of id 9 and builds AchievementOwnBinding rather
                // than a search binding.
                case  LAYOUT_FRAGMENTACHIEVEMENTTABOWN: {
                    if ("layout/fragment_achievement_tab_own_0".equals(tag)) {
                        return new AchievementOwnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_achievement_tab_own is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGEPERSONALINFORMATION: {
                    if ("layout/fragment_change_personal_information_0".equals(tag)) {
                        return new ChangePersonalInformationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_personal_information is invalid. Received: " + tag);
                }
                // Ids 12, 13 and 14 share the fragment_communication_speed prefix but map to three
                // unrelated binding classes.
                case  LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECK: {
                    if ("layout/fragment_communication_speed_check_0".equals(tag)) {
                        return new CommunicationSpeedCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_communication_speed_check is invalid. Received: " + tag);
                }
                // Id 13 builds CommunicationCommentBinding for the _error form of id 12's layout
                // name.
                case  LAYOUT_FRAGMENTCOMMUNICATIONSPEEDCHECKERROR: {
                    if ("layout/fragment_communication_speed_check_error_0".equals(tag)) {
                        return new CommunicationCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_communication_speed_check_error is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMMUNICATIONSPEEDLEVEL: {
                    if ("layout/fragment_communication_speed_level_0".equals(tag)) {
                        return new LevelGraphBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_communication_speed_level is invalid. Received: " + tag);
                }
                // Id 15 builds SpeechBubbleTopBinding; SpeechBubbleBinding is id 52 and
                // SpeechBubbleBinding2 is id 121.
                case  LAYOUT_FRAGMENTCURVESCOMMENT: {
                    if ("layout/fragment_curves_comment_0".equals(tag)) {
                        return new SpeechBubbleTopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_curves_comment is invalid. Received: " + tag);
                }
                // Id 16 begins the run of fragment_dialog_ layouts, ids 16 to 31.
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMPERMISSION: {
                    if ("layout/fragment_dialog_achievement_confirm_permission_0".equals(tag)) {
                        return new ConfirmPermissionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_confirm_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTCONFIRMSUBMIT: {
                    if ("layout/fragment_dialog_achievement_confirm_submit_0".equals(tag)) {
                        return new ConfirmSubmitDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_confirm_submit is invalid. Received: " + tag);
                }
                // Id 18 builds ValidateErrorBindingImpl, whereas ValidateErrorBinding belongs to
                // id 23; the two classes serve separate layouts here.
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONDOLIKE: {
                    if ("layout/fragment_dialog_achievement_introduction_do_like_0".equals(tag)) {
                        return new ValidateErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_introduction_do_like is invalid. Received: " + tag);
                }
                // Id 19 builds AchievementSearchBinding, the unsuffixed class of the family listed
                // at id 9.
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSEARCH: {
                    if ("layout/fragment_dialog_achievement_introduction_search_0".equals(tag)) {
                        return new AchievementSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_introduction_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTINTRODUCTIONSUBMIT: {
                    if ("layout/fragment_dialog_achievement_introduction_submit_0".equals(tag)) {
                        return new IntroductionSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_introduction_submit is invalid. Received: " + tag);
                }
                // Id 21 builds SearchTitleBinding for fragment_dialog_achievement_search, a layout
                // distinct from id 19's introduction search.
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTSEARCH: {
                    if ("layout/fragment_dialog_achievement_search_0".equals(tag)) {
                        return new SearchTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTTUTORIALSEARCHCONDITION: {
                    if ("layout/fragment_dialog_achievement_tutorial_search_condition_0".equals(tag)) {
                        return new HistoryConditionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_tutorial_search_condition is invalid. Received: " + tag);
                }
                // Id 23; see id 18 for its Impl-named counterpart.
                case  LAYOUT_FRAGMENTDIALOGACHIEVEMENTVALIDATEERROR: {
                    if ("layout/fragment_dialog_achievement_validate_error_0".equals(tag)) {
                        return new ValidateErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_achievement_validate_error is invalid. Received: " + tag);
                }
                // Id 24 builds ConfirmPasswordBinding2; ConfirmPasswordBinding is id 29 and
                // ConfirmPasswordBindingImpl is id 31, three classes for three separate dialog
                // layouts.
                case  LAYOUT_FRAGMENTDIALOGCONFIRMPASSWORD: {
                    if ("layout/fragment_dialog_confirm_password_0".equals(tag)) {
                        return new ConfirmPasswordBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_confirm_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGCONFIRMTHEME: {
                    if ("layout/fragment_dialog_confirm_theme_0".equals(tag)) {
                        return new ConfirmThemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_confirm_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGINFORMATIONDETAIL: {
                    if ("layout/fragment_dialog_information_detail_0".equals(tag)) {
                        return new InformationDetailDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_information_detail is invalid. Received: " + tag);
                }
                // Id 27 builds SquareYellowDialogBinding; the parts_square_yellow_button layout at
                // id 153 uses LessonThemeBinding3 instead.
                case  LAYOUT_FRAGMENTDIALOGLESSONSUSPENDDATA: {
                    if ("layout/fragment_dialog_lesson_suspend_data_0".equals(tag)) {
                        return new SquareYellowDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_lesson_suspend_data is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGLOGOUT: {
                    if ("layout/fragment_dialog_logout_0".equals(tag)) {
                        return new LogoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_logout is invalid. Received: " + tag);
                }
                // Id 29, the password login error dialog, builds the unsuffixed
                // ConfirmPasswordBinding.
                case  LAYOUT_FRAGMENTDIALOGPASSWORDLOGINERROR: {
                    if ("layout/fragment_dialog_password_login_error_0".equals(tag)) {
                        return new ConfirmPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_password_login_error is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGSUSPENDWORKOUT: {
                    if ("layout/fragment_dialog_suspend_workout_0".equals(tag)) {
                        return new SuspendWorkoutDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_suspend_workout is invalid. Received: " + tag);
                }
                // Id 31, the last fragment_dialog_ entry, builds ConfirmPasswordBindingImpl.
                case  LAYOUT_FRAGMENTDIALOGUPDATEPASSWORDERROR: {
                    if ("layout/fragment_dialog_update_password_error_0".equals(tag)) {
                        return new ConfirmPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_update_password_error is invalid. Received: " + tag);
                }
                // Ids 32 to 37 are the fragment_explanation_ layouts.
                case  LAYOUT_FRAGMENTEXPLANATIONLOWER: {
                    if ("layout/fragment_explanation_lower_0".equals(tag)) {
                        return new ExplanationWorkoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_lower is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXPLANATIONPARTSLIST: {
                    if ("layout/fragment_explanation_parts_list_0".equals(tag)) {
                        return new ExplanationButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_parts_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXPLANATIONSTOMACH: {
                    if ("layout/fragment_explanation_stomach_0".equals(tag)) {
                        return new StomachExplanationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_stomach is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXPLANATIONUPPER: {
                    if ("layout/fragment_explanation_upper_0".equals(tag)) {
                        return new ExplanationUpperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_upper is invalid. Received: " + tag);
                }
                // Id 36 builds VideoPlayerBinding3; the unnumbered VideoPlayerBinding goes with
                // layout_video_player_view at id 104.
                case  LAYOUT_FRAGMENTEXPLANATIONVIDEO: {
                    if ("layout/fragment_explanation_video_0".equals(tag)) {
                        return new VideoPlayerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_video is invalid. Received: " + tag);
                }
                // Id 37 builds ExplanationVideoListBinding; its Impl-named class serves the list
                // button at id 122.
                case  LAYOUT_FRAGMENTEXPLANATIONVIDEOLIST: {
                    if ("layout/fragment_explanation_video_list_0".equals(tag)) {
                        return new ExplanationVideoListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explanation_video_list is invalid. Received: " + tag);
                }
                // Id 38 is fragment_home; the three layout_home_tutorial_ layouts are separate
                // entries at ids 97 to 99, each with its own binding.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Id 39 builds InformationListBinding; InformationListBinding3 belongs to
                // parts_information_list at id 126.
                case  LAYOUT_FRAGMENTINFORMATIONLIST: {
                    if ("layout/fragment_information_list_0".equals(tag)) {
                        return new InformationListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_information_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINFORMATIONSELECT: {
                    if ("layout/fragment_information_select_0".equals(tag)) {
                        return new InformationSelectBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_information_select is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINQUIRY: {
                    if ("layout/fragment_inquiry_0".equals(tag)) {
                        return new InquiryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
                }
                // Id 42 is the only case with two accepted tags: the landscape variant yields
                // InquiryWebBinding2 and the default layout yields InquiryWebBinding.
                case  LAYOUT_FRAGMENTINQUIRYWEBVIEW: {
                    // The layout-land prefix marks the landscape folder; because the two strings
                    // differ, no tag can equal both, so the order of these two tests does not
                    // change the result.
                    if ("layout-land/fragment_inquiry_web_view_0".equals(tag)) {
                        return new InquiryWebBinding2(component, view);
                    }
                    // The default-folder variant of the same layout.
                    if ("layout/fragment_inquiry_web_view_0".equals(tag)) {
                        return new InquiryWebBinding(component, view);
                    }
                    // Reached only when the tag fits neither variant.
                    throw new IllegalArgumentException("The tag for fragment_inquiry_web_view is invalid. Received: " + tag);
                }
                // Ids 43 to 45 are the fragment_lesson_achievement_ layouts.
                case  LAYOUT_FRAGMENTLESSONACHIEVEMENTCOMMENT: {
                    if ("layout/fragment_lesson_achievement_comment_0".equals(tag)) {
                        return new AchievementCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_achievement_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONACHIEVEMENTPROMOTION: {
                    if ("layout/fragment_lesson_achievement_promotion_0".equals(tag)) {
                        return new AchievementPromotionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_achievement_promotion is invalid. Received: " + tag);
                }
                // Id 45 builds AchievementQuestionnaireBinding; the Impl-named class belongs to id
                // 108's questionnaire button.
                case  LAYOUT_FRAGMENTLESSONACHIEVEMENTQUESTIONNAIRE: {
                    if ("layout/fragment_lesson_achievement_questionnaire_0".equals(tag)) {
                        return new AchievementQuestionnaireBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_achievement_questionnaire is invalid. Received: " + tag);
                }
                // Id 46 builds HighTouchBinding; the HighTouchComment bindings belong to the parts
                // layouts at ids 113 and 115.
                case  LAYOUT_FRAGMENTLESSONAFTERPRAISE: {
                    if ("layout/fragment_lesson_after_praise_0".equals(tag)) {
                        return new HighTouchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_praise is invalid. Received: " + tag);
                }
                // Ids 47 to 53 are the fragment_lesson_after_select_ layouts, and their numbered
                // LessonAfterSelectBinding classes do not follow id order: 47 takes 2, 48 takes 3,
                // 50 takes 5, 53 takes the unnumbered class, and 4 goes to the parts button at id
                // 128.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTEFFECTIVE: {
                    if ("layout/fragment_lesson_after_select_effective_0".equals(tag)) {
                        return new LessonAfterSelectBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_effective is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTFUN: {
                    if ("layout/fragment_lesson_after_select_fun_0".equals(tag)) {
                        return new LessonAfterSelectBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_fun is invalid. Received: " + tag);
                }
                // Id 49 sits inside that run but builds LessonHabitSelectBinding rather than a
                // numbered class.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTHABIT: {
                    if ("layout/fragment_lesson_after_select_habit_0".equals(tag)) {
                        return new LessonHabitSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_habit is invalid. Received: " + tag);
                }
                // Id 50 is the last case of this switch; 51 and above leave it with no match.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTNEXTDATE: {
                    if ("layout/fragment_lesson_after_select_next_date_0".equals(tag)) {
                        return new LessonAfterSelectBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_next_date is invalid. Received: " + tag);
                }
            }
        }
        // Reached only by positive ids that found no case in the first switch, which are 51 to
        // 157.
        if(localizedLayoutId > 0) {
            // The tag is read again because the first block's tag variable is scoped to that
            // block.
            final Object tag = view.getTag();
            // Same rule as before: a null tag fails before any comparison.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Covers ids 51 to 100; ids 101 to 157 again find no case and continue.
            switch(localizedLayoutId) {
                // Id 51 builds QuestionnaireQualityBinding; the plain Questionnaire bindings
                // belong to ids 91, 107 and 117.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTQUALITY: {
                    if ("layout/fragment_lesson_after_select_quality_0".equals(tag)) {
                        return new QuestionnaireQualityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_quality is invalid. Received: " + tag);
                }
                // Id 52 builds SpeechBubbleBinding; see id 15 for the rest of that family.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTTHEME: {
                    if ("layout/fragment_lesson_after_select_theme_0".equals(tag)) {
                        return new SpeechBubbleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_theme is invalid. Received: " + tag);
                }
                // Id 53, the last of the lesson-after select run, builds the unnumbered
                // LessonAfterSelectBinding.
                case  LAYOUT_FRAGMENTLESSONAFTERSELECTVISITFUN: {
                    if ("layout/fragment_lesson_after_select_visit_fun_0".equals(tag)) {
                        return new LessonAfterSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_after_select_visit_fun is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONCAUTIONPAIN: {
                    if ("layout/fragment_lesson_caution_pain_0".equals(tag)) {
                        return new CautionMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_caution_pain is invalid. Received: " + tag);
                }
                // Id 55 builds LessonCommentBinding2, and id 56, the _before variant, builds the
                // unnumbered LessonCommentBinding; their tags differ only in _before.
                case  LAYOUT_FRAGMENTLESSONCURVESCOMMENT: {
                    if ("layout/fragment_lesson_curves_comment_0".equals(tag)) {
                        return new LessonCommentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_curves_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONCURVESCOMMENTBEFORE: {
                    if ("layout/fragment_lesson_curves_comment_before_0".equals(tag)) {
                        return new LessonCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_curves_comment_before is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONGREETING: {
                    if ("layout/fragment_lesson_greeting_0".equals(tag)) {
                        return new LessonGreetingVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_greeting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONLIVEINFORMATION: {
                    if ("layout/fragment_lesson_live_information_0".equals(tag)) {
                        return new VideoGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_live_information is invalid. Received: " + tag);
                }
                // Id 59 builds LessonVideoPlayerBinding, a class separate from the
                // VideoPlayerBinding classes of ids 36 and 104.
                case  LAYOUT_FRAGMENTLESSONMAIN: {
                    if ("layout/fragment_lesson_main_0".equals(tag)) {
                        return new LessonVideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_main is invalid. Received: " + tag);
                }
                // Ids 60 to 64 share the fragment_lesson_select_ prefix; the similarly named
                // parts_lesson_select_ layouts are ids 132 to 136 in the first helper.
                case  LAYOUT_FRAGMENTLESSONSELECTBLUEREASON: {
                    if ("layout/fragment_lesson_select_blue_reason_0".equals(tag)) {
                        return new LessonSelectBlueReasonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_select_blue_reason is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONSELECTCOLOR: {
                    if ("layout/fragment_lesson_select_color_0".equals(tag)) {
                        return new LessonSelectColorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_select_color is invalid. Received: " + tag);
                }
                // Id 62 builds LessonPainLevelBinding, while parts_lesson_select_pain_level_button
                // at id 134 builds ProfileImageBinding.
                case  LAYOUT_FRAGMENTLESSONSELECTPAINLEVEL: {
                    if ("layout/fragment_lesson_select_pain_level_0".equals(tag)) {
                        return new LessonPainLevelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_select_pain_level is invalid. Received: " + tag);
                }
                // Id 63 builds LessonSelectBinding; the pain part layout at id 135 builds
                // PainPartSelectItemBinding.
                case  LAYOUT_FRAGMENTLESSONSELECTPAINPART: {
                    if ("layout/fragment_lesson_select_pain_part_0".equals(tag)) {
                        return new LessonSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_select_pain_part is invalid. Received: " + tag);
                }
                // Id 64 builds LessonSelectThemeBinding2, and id 136 builds the unnumbered
                // LessonSelectThemeBinding.
                case  LAYOUT_FRAGMENTLESSONSELECTTHEME: {
                    if ("layout/fragment_lesson_select_theme_0".equals(tag)) {
                        return new LessonSelectThemeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_select_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONSTART: {
                    if ("layout/fragment_lesson_start_0".equals(tag)) {
                        return new VisitVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_start is invalid. Received: " + tag);
                }
                // Id 66 builds ThemeBinding, a class separate from the LessonThemeBinding family
                // at ids 150, 152 and 153.
                case  LAYOUT_FRAGMENTLESSONTHEME: {
                    if ("layout/fragment_lesson_theme_0".equals(tag)) {
                        return new ThemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLESSONWAITING: {
                    if ("layout/fragment_lesson_waiting_0".equals(tag)) {
                        return new LessonWaitingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lesson_waiting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLICENSE: {
                    if ("layout/fragment_license_0".equals(tag)) {
                        return new WebViewTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
                }
                // Id 69 builds MaintenanceBindingImpl; it is one of seven cases that construct a
                // class whose name ends in Impl, the others being ids 18, 31, 82, 95, 108 and 122.
                case  LAYOUT_FRAGMENTMAINTENANCE: {
                    if ("layout/fragment_maintenance_0".equals(tag)) {
                        return new MaintenanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
                }
                // Ids 70 to 72 are the measurement screens, and in id order they build
                // MeasurementChartBinding, MeasurementBinding and MeasurementGraphBinding2.
                case  LAYOUT_FRAGMENTMEASUREMENTCHART: {
                    if ("layout/fragment_measurement_chart_0".equals(tag)) {
                        return new MeasurementChartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_measurement_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEASUREMENTGRAPH: {
                    if ("layout/fragment_measurement_graph_0".equals(tag)) {
                        return new MeasurementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_measurement_graph is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEASUREMENTGRAPHCONTENT: {
                    if ("layout/fragment_measurement_graph_content_0".equals(tag)) {
                        return new MeasurementGraphBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_measurement_graph_content is invalid. Received: " + tag);
                }
                // Id 73 builds MonthlyGoalBinding, and id 74, the comment variant, builds
                // MonthlyGoalBinding2.
                case  LAYOUT_FRAGMENTMONTHLYGOAL: {
                    if ("layout/fragment_monthly_goal_0".equals(tag)) {
                        return new MonthlyGoalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_monthly_goal is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMONTHLYGOALCOMMENT: {
                    if ("layout/fragment_monthly_goal_comment_0".equals(tag)) {
                        return new MonthlyGoalBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_monthly_goal_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMONTHLYGOALCOUNT: {
                    if ("layout/fragment_monthly_goal_count_0".equals(tag)) {
                        return new MonthlyGoalCountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_monthly_goal_count is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYPAGE: {
                    if ("layout/fragment_mypage_0".equals(tag)) {
                        return new MyPageFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
                }
                // Id 77 builds LoginBinding; the password login error dialog is id 29.
                case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
                    if ("layout/fragment_password_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
                    if ("layout/fragment_privacy_policy_0".equals(tag)) {
                        return new PrivacyPolicyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMGUIDE: {
                    if ("layout/fragment_program_guide_0".equals(tag)) {
                        return new ProgramGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_guide is invalid. Received: " + tag);
                }
                // Id 80 builds RecordedVideoListBinding; the numbered classes go to ids 81, 86 and
                // 87, and RecordedVideoListItemBinding goes to the list button at id 145.
                case  LAYOUT_FRAGMENTRECORDEDVIDEO15LIST: {
                    if ("layout/fragment_recorded_video_15_list_0".equals(tag)) {
                        return new RecordedVideoListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recorded_video_15_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECORDEDVIDEOLIST: {
                    if ("layout/fragment_recorded_video_list_0".equals(tag)) {
                        return new RecordedVideoListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recorded_video_list is invalid. Received: " + tag);
                }
                // Id 82 builds SelectThemeFragmentBindingImpl, while parts_select_theme_button at
                // id 148 builds ImageTextButtonBinding.
                case  LAYOUT_FRAGMENTSELECTTHEME: {
                    if ("layout/fragment_select_theme_0".equals(tag)) {
                        return new SelectThemeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new CommonLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                // Id 85 builds StampCalendarBinding; the stamp animation and stamp reword layouts
                // are ids 101 and 102, bound by the first helper.
                case  LAYOUT_FRAGMENTSTAMP: {
                    if ("layout/fragment_stamp_0".equals(tag)) {
                        return new StampCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stamp is invalid. Received: " + tag);
                }
                // Ids 86 and 87 reuse the RecordedVideoList family as Binding3 and Binding4.
                case  LAYOUT_FRAGMENTSTARTUPPROGRAM: {
                    if ("layout/fragment_start_up_program_0".equals(tag)) {
                        return new RecordedVideoListBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_start_up_program is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTRETCH: {
                    if ("layout/fragment_stretch_0".equals(tag)) {
                        return new RecordedVideoListBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stretch is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMESAVING: {
                    if ("layout/fragment_time_saving_0".equals(tag)) {
                        return new DailyRandomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_saving is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOS: {
                    if ("layout/fragment_tos_0".equals(tag)) {
                        return new TosFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tos is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
                    if ("layout/fragment_update_password_0".equals(tag)) {
                        return new UpdatePasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVARIABLEQUESTIONNAIRE: {
                    if ("layout/fragment_variable_questionnaire_0".equals(tag)) {
                        return new QuestionnaireBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_variable_questionnaire is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVISITLIST: {
                    if ("layout/fragment_visit_list_0".equals(tag)) {
                        return new WorkoutCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_visit_list is invalid. Received: " + tag);
                }
                // Id 93, the last fragment_ layout, builds WalkThroughBinding2; parts_walk_through
                // at id 156 builds WalkThroughBinding3.
                case  LAYOUT_FRAGMENTWALKTHROUGH: {
                    if ("layout/fragment_walk_through_0".equals(tag)) {
                        return new WalkThroughBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
                }
                // Ids 94 to 96, praise comment types 1 to 3, build
                // AchievementPraiseFragmentBinding, AchievementPraiseBindingImpl and
                // AchievementPraiseBinding respectively.
                case  LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE1: {
                    if ("layout/layout_achievement_praise_comment_type1_0".equals(tag)) {
                        return new AchievementPraiseFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_achievement_praise_comment_type1 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE2: {
                    if ("layout/layout_achievement_praise_comment_type2_0".equals(tag)) {
                        return new AchievementPraiseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_achievement_praise_comment_type2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTACHIEVEMENTPRAISECOMMENTTYPE3: {
                    if ("layout/layout_achievement_praise_comment_type3_0".equals(tag)) {
                        return new AchievementPraiseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_achievement_praise_comment_type3 is invalid. Received: " + tag);
                }
                // Ids 97 to 99 are the three layout_home_tutorial_ layouts, each with its own
                // binding class.
                case  LAYOUT_LAYOUTHOMETUTORIALACHIEVEMENT: {
                    if ("layout/layout_home_tutorial_achievement_0".equals(tag)) {
                        return new HomeAchievementTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_tutorial_achievement is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOMETUTORIALEXERCISE: {
                    if ("layout/layout_home_tutorial_exercise_0".equals(tag)) {
                        return new HomeExerciseTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_tutorial_exercise is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOMETUTORIALLIVE: {
                    if ("layout/layout_home_tutorial_live_0".equals(tag)) {
                        return new HomeLiveTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_tutorial_live is invalid. Received: " + tag);
                }
                // Id 100 is the last inline case; see the note on its constant about why it cannot
                // move to a helper.
                case  LAYOUT_LAYOUTPLAYERCONTROLEVENT: {
                    if ("layout/layout_player_control_event_0".equals(tag)) {
                        return new SingleFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_player_control_event is invalid. Received: " + tag);
                }
            }
        }
        // Only ids 101 to 157 arrive here, because every id from 1 to 100 has already returned or
        // thrown; the tag is read a third time and checked again.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout ids are handled in groups of fifty; ids above 100 are resolved by helper methods
            int group = (localizedLayoutId - 1) / 50;
            // Group 2 covers 101 to 150; for example, id 124 gives (124 - 1) / 50 = 2.
            if (group == 2) {
                // The tag has already been checked for null, so the helper takes it as an argument
                // instead of reading it again.
                return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
            }
            // By the formula, group 3 covers 151 to 200, but cases exist only for 151 to 157; id
            // 157 gives (157 - 1) / 50 = 3.
            if (group == 3) {
                return getDataBinderForLayouts151To157(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when layoutId is absent from the table and reads back as 0; every known id has
        // returned or thrown before this point.
        return null;
    }

    /**
     * Overload for a layout bound from several root views. It returns null for a null or empty
     * array, throws RuntimeException when the layout is known and the first view has no tag, and
     * otherwise returns null, since no case here builds a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Checked before views[0] is read, so an empty array cannot cause an
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload; 0 means unknown and leads straight to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both a known layout with a tagged first view and an unknown layout end here.
        return null;
    }

    /**
     * Binds local ids 101 to 150 and expects the caller to have checked the tag for null. Called
     * directly with a null tag, every case would throw IllegalArgumentException reading Received:
     * null, because equals(null) is false. An id outside 101 to 150, such as 42 or 151, reaches
     * default and gets null.
     */
    public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Each case returns or throws, so only ids without a case here reach default.
        switch(localizedLayoutId) {
            // Id 101 is the first id of this helper; the caller sends it here because (101 - 1) /
            // 50 = 2.
            case  LAYOUT_LAYOUTSTAMPANIMATION: {
                if ("layout/layout_stamp_animation_0".equals(tag)) {
                    return new StampAchieveBinding(component, view);
                }
                // Wrong tags throw in the helpers exactly as in the inline switches, and
                // getDataBinder does not catch the exception, so it reaches whoever asked for the
                // binding.
                throw new IllegalArgumentException("The tag for layout_stamp_animation is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTAMPREWORD: {
                if ("layout/layout_stamp_reword_0".equals(tag)) {
                    return new StampRewordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_stamp_reword is invalid. Received: " + tag);
            }
            // Id 103 builds LessonPlayerControlBinding, while id 100's layout_player_control_event
            // builds SingleFrameBinding.
            case  LAYOUT_LAYOUTVIDEOPLAYERCONTROLVIEW: {
                if ("layout/layout_video_player_control_view_0".equals(tag)) {
                    return new LessonPlayerControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_player_control_view is invalid. Received: " + tag);
            }
            // Id 104 builds the unnumbered VideoPlayerBinding; see id 36 for VideoPlayerBinding3.
            case  LAYOUT_LAYOUTVIDEOPLAYERVIEW: {
                if ("layout/layout_video_player_view_0".equals(tag)) {
                    return new VideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_player_view is invalid. Received: " + tag);
            }
            // Id 105 starts the parts_ layouts, which run to id 156.
            case  LAYOUT_PARTSACHIEVEMENTEVERYONELIST: {
                if ("layout/parts_achievement_everyone_list_0".equals(tag)) {
                    return new AchievementEveryoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_everyone_list is invalid. Received: " + tag);
            }
            // Id 106, parts_achievement_own_list, builds ResultCardBinding.
            case  LAYOUT_PARTSACHIEVEMENTOWNLIST: {
                if ("layout/parts_achievement_own_list_0".equals(tag)) {
                    return new ResultCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_own_list is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSACHIEVEMENTOWNQUESTIONAIRE: {
                if ("layout/parts_achievement_own_questionaire_0".equals(tag)) {
                    return new QuestionnaireBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_own_questionaire is invalid. Received: " + tag);
            }
            // Id 108 builds AchievementQuestionnaireBindingImpl, linked to id 45's
            // AchievementQuestionnaireBinding only by name.
            case  LAYOUT_PARTSACHIEVEMENTQUESTIONNAIREBUTTON: {
                if ("layout/parts_achievement_questionnaire_button_0".equals(tag)) {
                    return new AchievementQuestionnaireBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_questionnaire_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSACHIEVEMENTRESULTTYPELISTBUTTON: {
                if ("layout/parts_achievement_result_type_list_button_0".equals(tag)) {
                    return new ResultTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_result_type_list_button is invalid. Received: " + tag);
            }
            // Id 110 builds AchievementSearchTextBinding, the third of the search bindings listed
            // at id 9.
            case  LAYOUT_PARTSACHIEVEMENTSEARCHDIALOG: {
                if ("layout/parts_achievement_search_dialog_0".equals(tag)) {
                    return new AchievementSearchTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_search_dialog is invalid. Received: " + tag);
            }
            // Id 111 builds TabItemBinding, while the measurement tab header at id 143 builds
            // TabItemBinding2.
            case  LAYOUT_PARTSACHIEVEMENTTAB: {
                if ("layout/parts_achievement_tab_0".equals(tag)) {
                    return new TabItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_tab is invalid. Received: " + tag);
            }
            // Id 112 builds DrawableImageBinding4; DrawableImageBinding is id 123 and
            // DrawableImageBinding3 is id 151, the latter in the other helper.
            case  LAYOUT_PARTSACHIEVEMENTUSERICONBUTTON: {
                if ("layout/parts_achievement_user_icon_button_0".equals(tag)) {
                    return new DrawableImageBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_achievement_user_icon_button is invalid. Received: " + tag);
            }
            // Ids 113 to 115 are the parts_after_high_touch_ layouts: the no_time, time and
            // time_goal variants build HighTouchCommentBinding, TimeAreaBinding and
            // HighTouchCommentBinding2.
            case  LAYOUT_PARTSAFTERHIGHTOUCHNOTIME: {
                if ("layout/parts_after_high_touch_no_time_0".equals(tag)) {
                    return new HighTouchCommentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_after_high_touch_no_time is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSAFTERHIGHTOUCHTIME: {
                if ("layout/parts_after_high_touch_time_0".equals(tag)) {
                    return new TimeAreaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_after_high_touch_time is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSAFTERHIGHTOUCHTIMEGOAL: {
                if ("layout/parts_after_high_touch_time_goal_0".equals(tag)) {
                    return new HighTouchCommentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_after_high_touch_time_goal is invalid. Received: " + tag);
            }
            // Id 116, parts_answer, builds OptionItemBinding, and id 117, parts_answer_list,
            // builds QuestionnaireBinding.
            case  LAYOUT_PARTSANSWER: {
                if ("layout/parts_answer_0".equals(tag)) {
                    return new OptionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_answer is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSANSWERLIST: {
                if ("layout/parts_answer_list_0".equals(tag)) {
                    return new QuestionnaireBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_answer_list is invalid. Received: " + tag);
            }
            // Id 118 builds FooterMessageBinding, and id 119, the _old variant, builds
            // FinishTodayMessageBinding; only the _old suffix separates their tags.
            case  LAYOUT_PARTSCOMMONBUTTONBACKNEXT: {
                if ("layout/parts_common_button_back_next_0".equals(tag)) {
                    return new FooterMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_common_button_back_next is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSCOMMONBUTTONBACKNEXTOLD: {
                if ("layout/parts_common_button_back_next_old_0".equals(tag)) {
                    return new FinishTodayMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_common_button_back_next_old is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSCOMMONBUTTONSTOP: {
                if ("layout/parts_common_button_stop_0".equals(tag)) {
                    return new StopButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_common_button_stop is invalid. Received: " + tag);
            }
            // Id 121 builds SpeechBubbleBinding2; see id 15.
            case  LAYOUT_PARTSCOMMONTITLE: {
                if ("layout/parts_common_title_0".equals(tag)) {
                    return new SpeechBubbleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_common_title is invalid. Received: " + tag);
            }
            // Id 122 builds ExplanationVideoListBindingImpl; see id 37.
            case  LAYOUT_PARTSEXPLANATIONVIDEOLISTBUTTON: {
                if ("layout/parts_explanation_video_list_button_0".equals(tag)) {
                    return new ExplanationVideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_explanation_video_list_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSEXPLANATIONWORKOUTBUTTON: {
                if ("layout/parts_explanation_workout_button_0".equals(tag)) {
                    return new DrawableImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_explanation_workout_button is invalid. Received: " + tag);
            }
            // Id 124 reaches this helper because (124 - 1) / 50 = 2, and it builds
            // ButtonTextBinding2.
            case  LAYOUT_PARTSGRAYKEYBUTTON: {
                if ("layout/parts_gray_key_button_0".equals(tag)) {
                    return new ButtonTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_gray_key_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSHOMESUSPENDEDACCOUNT: {
                if ("layout/parts_home_suspended_account_0".equals(tag)) {
                    return new HomeSuspendedAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_home_suspended_account is invalid. Received: " + tag);
            }
            // Id 126 builds InformationListBinding3; see id 39.
            case  LAYOUT_PARTSINFORMATIONLIST: {
                if ("layout/parts_information_list_0".equals(tag)) {
                    return new InformationListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_information_list is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSINFORMATIONSELECTBUTTON: {
                if ("layout/parts_information_select_button_0".equals(tag)) {
                    return new InformationDiscBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_information_select_button is invalid. Received: " + tag);
            }
            // Id 128 builds LessonAfterSelectBinding4, the one numbered class of that family not
            // used in the fragment_lesson_after_select_ run.
            case  LAYOUT_PARTSLESSONAFTERSELECTNEXTDATEBUTTON: {
                if ("layout/parts_lesson_after_select_next_date_button_0".equals(tag)) {
                    return new LessonAfterSelectBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_after_select_next_date_button is invalid. Received: " + tag);
            }
            // Ids 129 and 130 differ only by the 01 and 02 suffix in their tags and build
            // VolumeBinding and FrameVolumeBinding.
            case  LAYOUT_PARTSLESSONMAINBUTTONVOLUME01: {
                if ("layout/parts_lesson_main_button_volume_01_0".equals(tag)) {
                    return new VolumeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_main_button_volume_01 is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSLESSONMAINBUTTONVOLUME02: {
                if ("layout/parts_lesson_main_button_volume_02_0".equals(tag)) {
                    return new FrameVolumeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_main_button_volume_02 is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSLESSONMAINVIDEOBUTTON: {
                if ("layout/parts_lesson_main_video_button_0".equals(tag)) {
                    return new TitleBackgroundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_main_video_button is invalid. Received: " + tag);
            }
            // Id 132 builds AnchorCheckBinding, while id 144's my page button builds
            // AnchorIconBinding.
            case  LAYOUT_PARTSLESSONSELECTBLUEREASONBUTTON: {
                if ("layout/parts_lesson_select_blue_reason_button_0".equals(tag)) {
                    return new AnchorCheckBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_select_blue_reason_button is invalid. Received: " + tag);
            }
            // Id 133, parts_lesson_select_no_pain, builds PainPartSelectBinding, while id 135
            // builds PainPartSelectItemBinding.
            case  LAYOUT_PARTSLESSONSELECTNOPAIN: {
                if ("layout/parts_lesson_select_no_pain_0".equals(tag)) {
                    return new PainPartSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_select_no_pain is invalid. Received: " + tag);
            }
            // Id 134 builds ProfileImageBinding; see id 62.
            case  LAYOUT_PARTSLESSONSELECTPAINLEVELBUTTON: {
                if ("layout/parts_lesson_select_pain_level_button_0".equals(tag)) {
                    return new ProfileImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_select_pain_level_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSLESSONSELECTPAINPART: {
                if ("layout/parts_lesson_select_pain_part_0".equals(tag)) {
                    return new PainPartSelectItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_select_pain_part is invalid. Received: " + tag);
            }
            // Id 136 builds LessonSelectThemeBinding; see id 64.
            case  LAYOUT_PARTSLESSONSELECTTHEMEBUTTON: {
                if ("layout/parts_lesson_select_theme_button_0".equals(tag)) {
                    return new LessonSelectThemeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_lesson_select_theme_button is invalid. Received: " + tag);
            }
            // Ids 137 to 143 are the parts_measurement_ layouts, each with its own binding class.
            case  LAYOUT_PARTSMEASUREMENTBODYCOMPOSITION: {
                if ("layout/parts_measurement_body_composition_0".equals(tag)) {
                    return new BodyCompositionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_body_composition is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSMEASUREMENTCHARTADMISSION: {
                if ("layout/parts_measurement_chart_admission_0".equals(tag)) {
                    return new AdmissionMonthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_chart_admission is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSMEASUREMENTCHARTHEADER: {
                if ("layout/parts_measurement_chart_header_0".equals(tag)) {
                    return new HeaderStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_chart_header is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSMEASUREMENTCHARTMONTHLY: {
                if ("layout/parts_measurement_chart_monthly_0".equals(tag)) {
                    return new MonthlyDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_chart_monthly is invalid. Received: " + tag);
            }
            // Id 141, the recently chart, builds MonthlyBodyDataBinding, while id 140, the monthly
            // chart, builds MonthlyDataBinding.
            case  LAYOUT_PARTSMEASUREMENTCHARTRECENTLY: {
                if ("layout/parts_measurement_chart_recently_0".equals(tag)) {
                    return new MonthlyBodyDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_chart_recently is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSMEASUREMENTSIZE: {
                if ("layout/parts_measurement_size_0".equals(tag)) {
                    return new MeasurementButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_size is invalid. Received: " + tag);
            }
            // Id 143 builds TabItemBinding2; see id 111.
            case  LAYOUT_PARTSMEASUREMENTTABHEADER: {
                if ("layout/parts_measurement_tab_header_0".equals(tag)) {
                    return new TabItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_measurement_tab_header is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSMYPAGEBUTTON: {
                if ("layout/parts_my_page_button_0".equals(tag)) {
                    return new AnchorIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_my_page_button is invalid. Received: " + tag);
            }
            // Id 145 builds RecordedVideoListItemBinding; see id 80.
            case  LAYOUT_PARTSRECORDEDVIDEOLISTBUTTON: {
                if ("layout/parts_recorded_video_list_button_0".equals(tag)) {
                    return new RecordedVideoListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_recorded_video_list_button is invalid. Received: " + tag);
            }
            // Ids 146 and 147, the red key and red large buttons, build TitleTextBinding and
            // TitleTextBinding2.
            case  LAYOUT_PARTSREDKEYBUTTON: {
                if ("layout/parts_red_key_button_0".equals(tag)) {
                    return new TitleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_red_key_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSREDLARGEBUTTON: {
                if ("layout/parts_red_large_button_0".equals(tag)) {
                    return new TitleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_red_large_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSSELECTTHEMEBUTTON: {
                if ("layout/parts_select_theme_button_0".equals(tag)) {
                    return new ImageTextButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_select_theme_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSSETTINGBUTTON: {
                if ("layout/parts_setting_button_0".equals(tag)) {
                    return new SettingButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_setting_button is invalid. Received: " + tag);
            }
            // Id 150 is the last case here, because (150 - 1) / 50 = 2 but (151 - 1) / 50 = 3. It
            // builds LessonThemeBinding, whose numbered siblings are ids 152 and 153 in the next
            // helper.
            case  LAYOUT_PARTSSQUAREBUTTON: {
                if ("layout/parts_square_button_0".equals(tag)) {
                    return new LessonThemeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_square_button is invalid. Received: " + tag);
            }
            // Reached for any id without a case here, such as 151 to 157, which belong to the
            // other helper, or 1 to 100 if the method is called directly.
            default:
                return null;
        }
    }

    /**
     * Binds local ids 151 to 157 under the same rules as the first helper: a matching tag builds a
     * binding, any other tag throws, and an id without a case returns null.
     */
    public final ViewDataBinding getDataBinderForLayouts151To157(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 151 builds DrawableImageBinding3; see id 112.
            case  LAYOUT_PARTSSQUARECOLORBUTTON: {
                if ("layout/parts_square_color_button_0".equals(tag)) {
                    return new DrawableImageBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_square_color_button is invalid. Received: " + tag);
            }
            // Ids 152 and 153 build LessonThemeBinding2 and LessonThemeBinding3; see id 150.
            case  LAYOUT_PARTSSQUAREPINKBUTTON: {
                if ("layout/parts_square_pink_button_0".equals(tag)) {
                    return new LessonThemeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_square_pink_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSSQUAREYELLOWBUTTON: {
                if ("layout/parts_square_yellow_button_0".equals(tag)) {
                    return new LessonThemeBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_square_yellow_button is invalid. Received: " + tag);
            }
            // Id 154 builds SingleValueBinding for parts_ten_key_button; the gray and red key
            // buttons are ids 124 and 146 in the first helper.
            case  LAYOUT_PARTSTENKEYBUTTON: {
                if ("layout/parts_ten_key_button_0".equals(tag)) {
                    return new SingleValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_ten_key_button is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTSVARIABLEQUESTIONNAIRETITLE: {
                if ("layout/parts_variable_questionnaire_title_0".equals(tag)) {
                    return new BackgroundGirlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_variable_questionnaire_title is invalid. Received: " + tag);
            }
            // Id 156 builds WalkThroughBinding3; see id 93.
            case  LAYOUT_PARTSWALKTHROUGH: {
                if ("layout/parts_walk_through_0".equals(tag)) {
                    return new WalkThroughBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for parts_walk_through is invalid. Received: " + tag);
            }
            // Id 157, the only view_ layout and the highest local id, builds CheckedTextBinding.
            case  LAYOUT_VIEWCUSTOMSPINNERLIST: {
                if ("layout/view_custom_spinner_list_0".equals(tag)) {
                    return new CheckedTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_custom_spinner_list is invalid. Received: " + tag);
            }
            // Default for ids outside 151 to 157; id 158 would be sent here by the group formula
            // and get null.
            default:
                return null;
        }
    }

}
