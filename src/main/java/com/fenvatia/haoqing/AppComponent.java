/*
 * Builds the app's dependency-injection object graph as a tree of components.
 * AppComponentBuilder.build2 makes the single app-wide AppComponentImpl, and that component hands
 * out builders for retained-activity components; activity, ViewModel, fragment, view and service
 * components are built from those builders, and each child keeps references to its parents.
 * App-wide objects come from one SwitchingProvider that switches on an int id, and most of its
 * fields wrap that provider in DoubleCheck so every getter and injector sees one shared instance.
 * Inject methods copy those shared objects, or freshly built ones, into activity and fragment
 * fields. ViewModels are built by ViewModelSwitchingProvider and reach Hilt's factory through two
 * maps keyed by class name.
 */
package com.fenvatia.haoqing;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import account.AccountChangeNotifier;
import api.ApiConfig;
import app.aiagent.repo.AiAgentRepository;
import app.di.AppContextProvider;
import app.di.ApplicationContextFactory;
import app.report3.WeekReportListener;
import community.ui2.ActivitiesFragment;
import community.ui2.ActivitiesFragmentMembersInjector;
import community.ui2.BBSHomeFragment;
import community.ui2.BBSHomeFragmentMembersInjector;
import app.community.follow.BBSFollowFragment;
import app.community.follow.FollowFragmentMembersInjector;
import community.inject.BuddyHttpModel;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.agent.di.ChatAgent;
import app.chat.db.AiAgentMessageDao;
import app.common.CommonApiImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.api.CourseApi;
import course.router.CourseService;
import app.sync.CourseActionImpl;
import course2.CourseRepository;
import compose.provider.CourseDataSourceImpl;
import app.cydetor.inject.CydeTorFragmentMembersInjector;
import app.di3.DefaultRepository;
import device.export.AppConstants;
import device.export.DeviceBindRepository;
import device.export.DeviceCapabilityChecker;
import device.export.DeviceProductRepository;
import app.devices.dao.DeviceBindingRepository;
import app.elrovel.GardaNiaController;
import app.elrovel.FasciaRecordApi;
import app.elrovel.StringResProvider;
import gardania.di.GardaNiaResourceProvider;
import app.service.FastingRepository;
import app.adapter.FoodDetailActivityMembersInjector;
import app.ui.overlay.OverlayGuide;
import app.health.HealthApiImpl;
import app.locator2.ReportUseCase;
import app.quavivio.HealthSyncGateway;
import app.quavivio.HealthSyncStateProvider;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import app.home.HomeRepository;
import app.share3.HtmlShareApi;
import image.LazyImageService;
import integral.di.IntegralReport;
import core.di.IntegralTaskListener;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import app.account.login.LoginViewModel;
import app.account.login.LoginViewModelHolder;
import app.account.login.ViewModelModule;
import app.account.session.LoginSession;
import mainsetting.MainSettingFragmentMembersInjector;
import app.di2.AppMaintenanceImpl;
import app.report.MallUserService;
import app.inject.MallUserProviderImpl;
import medal3.MedalService;
import app.medal.service.MedalServiceImpl;
import app.di4.PlusMemberService;
import app.menstruation.MenstruationService;
import di.factory.MenstruationServiceImpl;
import app.messagepush.dialog.MessagePushSettingActivityMembersInjector;
import app.messagepush.dialog.SportReminderActivityMembersInjector;
import app.micro.plan.BelriMexApi;
import microplanimpl.BelriMexApiImpl;
import app.music.MusicController;
import musicimpl.MusicControllerImpl;
import nativefragment.NativeFragmentProvider;
import di.cache.AppNavigator;
import app.widget.navigator.AppNavigatorImpl;
import newtarget.NewTargetManager;
import core.CoreProvidedType;
import app.di.scale.PetSkinService;
import service.PollRepository;
import account.di.PrimaryServiceModule;
import account.di.PrimaryServiceModuleFactory;
import dialogs.PrivacyDialogHandler;
import repoprovider.DefaultRepositoryProvider;
import app.pet.provider.RopeApi;
import app.rope.service.RopeBridge;
import app.rope.device.RopeDeviceApi;
import app.di.rope.RopeRecordSync;
import app.di.module.RunStepRepository;
import app.di.module.RunningConfigRepository;
import app.locator.RunStepCallback;
import app.locator.OfflineStepApi;
import app.device.ScaleBluetooth;
import app.device.WeightRepository;
import app.scale.di.ScaleBleController;
import app.session.SessionManager;
import sessionimpl.SessionManagerImpl;
import service3.PetSkinApi;
import skin.download.SkinDownloadManager;
import skin2.SkinService;
import app.statistics.repository.StatisticsStepListRepository;
import app.statistics.remote.StatisticsApi;
import app.detail.WeChatSubscribeManager;
import app.lifecycle.LifecycleHandler;
import skin.sync.ThemeSkinSyncManager;
import report.ReportSink;
import provider.UrlOpenerImpl;
import app.callback.ViewCallback;
import report.weekreport.WeekReportDelegate;
import app.scale.service.ScaleManager;
import app.scale.service.StatsProvider;
import app.weight.sync.WeightSettings;
import app.weight.sync.WeightSyncController;
import service2.AdjustCacheService;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.account.login.elogin.ELoginActivity_MembersInjector;
import com.fenvatia.haoqing.account.login.elogin.MyELoginActivity;
import com.fenvatia.haoqing.account.login.manager.di.AccountMonitor;
import com.fenvatia.haoqing.account.login.manager.di.AccountSync;
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity;
import com.fenvatia.haoqing.aiagent.core.dao.ChatMessageDaoImpl;
import com.fenvatia.haoqing.aiagent.di.AiAgentPollRepository;
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel;
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModelHolder;
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModelModule;
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModelRegistry;
import com.fenvatia.haoqing.aiagent.vm.ChatRepository;
import com.fenvatia.haoqing.community.dalredor.DalreDorFragment;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApprovalListActivity;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModel;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModelModule;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModelRegistry;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModelStore;
import com.fenvatia.haoqing.community.dalredor.main.DalreDorMainActivity;
import com.fenvatia.haoqing.community.di.BBsImage;
import com.fenvatia.haoqing.community.moments.FullScreenVideoPlayActivity;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.device.di.DeviceInfoChecker;
import com.fenvatia.haoqing.device.di.DeviceInfoRepository;
import com.fenvatia.haoqing.device.di.ScaleFeature;
import com.fenvatia.haoqing.device.di.DeviceFeatureChecker;
import com.fenvatia.haoqing.device.di.DeviceNameProvider;
import com.fenvatia.haoqing.device.di.DeviceTypeProvider;
import com.fenvatia.haoqing.device.export.DeviceInfoProvider;
import com.fenvatia.haoqing.device.export.DeviceRepository;
import com.fenvatia.haoqing.device.export.DeviceService;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.di.guide.GuidePage;
import com.fenvatia.haoqing.gardania.di.GardaNiaBleApi;
import com.fenvatia.haoqing.gardania.di.GardaNiaHttpApi;
import com.fenvatia.haoqing.fasting.di.FastingDataRepository;
import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;
import com.fenvatia.haoqing.member.di.HaoqingPlusMemberApi;
import com.fenvatia.haoqing.push.di.YMPushManager;
import com.fenvatia.haoqing.scale.di.WeightDbApi;
import com.fenvatia.haoqing.scale.di.WeightMonitor;
import com.fenvatia.haoqing.scale.di.WeightStandardApi;
import com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivityMembersInjector;
import com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity;
import com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailActivity;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivity_MembersInjector;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.SelectAppActivity;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.serives.AppLockService;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModelModule;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModelRegistry;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModelSingleton;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivityMembersInjector;
import com.fenvatia.haoqing.webview.di.NativeFragmentFactory;
import com.fenvatia.haoqing.velrono.di.VelroNoAdjustRepository;
import com.fenvatia.scale.ui.WelcomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 这里用dagger来注入依赖
 */
@DaggerGenerated
public final class AppComponent {

    /**
     * Entry point for building the graph. It only returns an empty builder, and no component
     * exists until build2 is called on it.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the three module instances the app component needs. Every setter passes its
     * argument through Preconditions.checkNotNull, so a null throws NullPointerException at once
     * instead of failing later inside a provider. Each setter returns this so calls can be
     * chained.
     */
    public static final class AppComponentBuilder {
        /**
         * Optional. When it is still null at build2, a default AppContextProvider is created. It
         * is read only by createContext.
         */
        public AppContextProvider appModule;

        /**
         * Optional; build2 supplies a default instance. Every login-manager injection passes this
         * module to PrimaryServiceModuleFactory.provideInstance.
         */
        public PrimaryServiceModule networkModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setAppModule(AppContextProvider appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required. It has no default, and every provideContext call in the app component reads
         * the Context through it.
         */
        public ApplicationContextModule applicationContextModule;

        public AppComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppComponentBuilder setNetworkModule(PrimaryServiceModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Fills in defaults for the two optional modules and demands the context module, then
         * creates a new AppComponentImpl. A second call on the same builder creates a second,
         * independent graph with its own cached objects, although it reuses the same module
         * instances.
         */
        public com.fenvatia.haoqing.HiltComponents.SingletonC build2() {
            if (appModule == null) {
                this.appModule = new AppContextProvider();
            }
            // checkBuilderRequirement throws IllegalStateException when
            // setApplicationContextModule was never called. It sits among the default assignments
            // because this module is the only one that cannot be defaulted.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (networkModule == null) {
                this.networkModule = new PrimaryServiceModule();
            }
            // The constructor runs all provider setup at once, but no app-wide object is created
            // until its provider's get() is first called.
            return new AppComponentImpl(appModule, applicationContextModule, networkModule);
        }
    }

    /**
     * Component for one Android Service. It keeps only the app component, so anything a service
     * gets comes from the app-wide cached providers.
     */
    public static final class ServiceComponentImpl extends com.fenvatia.haoqing.HiltComponents.ServiceC {
        public final AppComponentImpl appComponentImpl;

        /**
         * Self-reference, kept in the same form as the other components so code can name each
         * level of the tree uniformly.
         */
        public final ServiceComponentImpl serviceComponentImpl = this;

        /**
         * Built only through ServiceComponentBuilder.build, which has already rejected a null
         * service.
         */
        public ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void injectAppLockService(AppLockService appLockService) {

        }
    }

    /**
     * Sits between the app component and activity components. Every ActivityCBuilder it hands out
     * carries it along, so the activity and ViewModel components under one retained component
     * share it and its lifecycle object.
     */
    public static final class ActivityRetainedComponentImpl extends com.fenvatia.haoqing.HiltComponents.ActivityRetainedC {
        /**
         * Memoized provider of the retained lifecycle. It is null until the constructor calls
         * initialize, so getActivityRetainedLifecycle must not be reached before construction
         * finishes.
         */
        public Provider<ActivityRetainedLifecycle> lazyDependency;

        public final AppComponentImpl appComponentImpl;

        /**
         * Self-reference passed to child builders and to the switching provider, so they can reach
         * this component without a separate this-capture.
         */
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Runs initialize as its last step so that lazyDependency is set before any caller can
         * reach the component.
         */
        public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateHandleHolder);
        }

        public final void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // Cached, so getActivityRetainedLifecycle returns the same object for as long as this
            // retained component lives. ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() runs at most once per retained
            // component.
            this.lazyDependency = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * Returns a new builder on each call. Every activity component it builds shares this
         * retained component and its parent app component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Each call returns the single cached lifecycle, because lazyDependency is a DoubleCheck
         * provider.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lazyDependency.get();
        }

        /**
         * Switches on the id to build objects owned by the retained component. Only id 0 is
         * handled; it does no caching itself and relies on the DoubleCheck wrapper in initialize
         * for that.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Set once in the constructor. It must be a value with a case in get(); any other
             * value makes every get() throw AssertionError.
             */
            public final int id;

            public ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImpl,
                                                     ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 delegates to Hilt's lifecycle module factory. The unchecked cast holds only
                // because initialize pairs id 0 with a Provider<ActivityRetainedLifecycle>.
                if (id == 0) {
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Component created for each Hilt ViewModel. ViewModelCBuilder supplies the SavedStateHandle
     * and the lifecycle, and the component's providers build the four ViewModels listed in
     * getHiltViewModelMap.
     */
    public static final class ViewModelCImpl extends com.fenvatia.haoqing.HiltComponents.ViewModelC {
        /**
         * Set in initialize with id 2. Like the other three ViewModel providers it is not wrapped
         * in DoubleCheck, so each get() builds a new LoginViewModel.
         */
        public Provider<LoginViewModel> loginViewModelProvider;
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ViewModelCImpl viewModelCImpl = this;

        /**
         * Both parent references must be set before initialize runs, because the switching
         * providers created there capture them.
         */
        public ViewModelCImpl(AppComponentImpl appComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle holderParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(savedStateHandleParam, holderParam);
        }

        /**
         * Static bridge that lets ViewModelSwitchingProvider, which holds only a component
         * reference, reach the instance method injectViewModel.
         */
        public static LoginViewModel injectViewModelFor(ViewModelCImpl viewModelCImpl, LoginViewModel instance) {
            return viewModelCImpl.injectViewModel(instance);
        }

        /**
         * Ties the ids to the switch in ViewModelSwitchingProvider.get: 0 is the agent-session
         * ViewModel, 1 the approve ViewModel, 2 login and 3 select-app. Keeping one ViewModel per
         * owner is left to the ViewModel store, because these providers do not cache.
         */
        public final void initialize(final SavedStateHandle savedStateHandleParam,
                                     final ViewModelLifecycle holderParam) {
            this.aiAgentSessionViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl,
                    viewModelCImpl, 0);
            this.dalreDorApproveViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl,
                    activityRetainedComponentImpl, viewModelCImpl, 1);
            this.loginViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
            this.selectAppViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
        }

        /**
         * Hilt consults this map for ViewModels built with assisted factories. An empty map means
         * none of the ViewModels here are built that way.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        /**
         * Maps each ViewModel's class name to its provider. LazyClassKeyMap lets lookups by Class
         * use string keys, so the ViewModel classes are not loaded when the map is built. The raw
         * casts widen each typed provider to Provider<ViewModel>.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The capacity of 4 matches the four puts. The key strings must name the same classes
            // as the keys in ActivityCImpl.getViewModelKeys, even though the two maps read them
            // from different holder classes.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(
                    MapBuilder
                            .<String, javax.inject.Provider<ViewModel>>newMapBuilder(4)
                            .put(AiAgentSessionViewModelHolder.viewModelClassName, (Provider) aiAgentSessionViewModelProvider)
                            .put(DalreDorApproveViewModelStore.viewModelClassName, (Provider) dalreDorApproveViewModelProvider)
                            .put(LoginViewModelHolder.viewModelName, (Provider) loginViewModelProvider)
                            .put(SelectAppViewModelSingleton.CLASS_NAME, (Provider) selectAppViewModelProvider)
                            .build());
        }

        /**
         * Declared after initialize but still assigned there, before any map or factory can read
         * it.
         */
        public Provider<AiAgentSessionViewModel> aiAgentSessionViewModelProvider;
        public Provider<DalreDorApproveViewModel> dalreDorApproveViewModelProvider;
        public Provider<SelectAppViewModel> selectAppViewModelProvider;

        /**
         * Builds the ViewModels for one ViewModelCImpl. The id picks which of the four classes
         * get() constructs, and there is no caching.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final ViewModelCImpl viewModelCImpl;
            /**
             * Must be in the range 0 to 3. The unchecked cast in get() trusts that the field
             * holding this provider has the matching type.
             */
            public final int id;

            public ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
                                              ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a brand-new object graph for its ViewModel. Only the login case
                // also does field injection after construction.
                switch (id) {
                    case 0:
                        // Case 0 calls createChatRepository, so every session ViewModel gets its
                        // own ChatRepository while all of them share the app-wide chat DAO.
                        return (T) new AiAgentSessionViewModel(viewModelCImpl.createChatRepository());

                    case 1:
                        // Case 1 gives each approve ViewModel its own BuddyHttpModel.
                        return (T) new DalreDorApproveViewModel(new BuddyHttpModel());

                    case 2:
                        // Case 2 runs the no-argument constructor first and then sets
                        // loginService, so the constructor itself cannot use loginService.
                        return (T) ViewModelCImpl.injectViewModelFor(viewModelCImpl, new LoginViewModel());
                    case 3:
                        return (T) new SelectAppViewModel();
                    default:
                        // Reached only when a provider was created with an id that has no case;
                        // the id is attached to the error.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Reads the memoized chatMessageDaoProvider. Every repository built here therefore wraps
         * the same ChatMessageDaoImpl, even though the AiAgentMessageRepository around it is new
         * on each call.
         */
        public com.fenvatia.haoqing.aiagent.core.AiAgentMessageRepository createChatDao() {
            return new com.fenvatia.haoqing.aiagent.core.AiAgentMessageRepository(appComponentImpl.chatMessageDaoProvider.get());
        }

        /**
         * Called once per session ViewModel through case 0. The DAO it uses comes from
         * createChatDao.
         */
        public ChatRepository createChatRepository() {
            // AiAgentRepository, ChatSseManager and GalneVelRecognitionModel are new on every call.
            // Only the DAO underneath is shared.
            return new ChatRepository(new AiAgentRepository(), new com.fenvatia.haoqing.aiagent.core.ChatSseManager(), createChatDao(), new com.fenvatia.haoqing.aiagent.core.GalneVelRecognitionModel());
        }

        /**
         * Sets the ViewModel's field rather than passing it to a constructor, and returns the same
         * instance so case 2 can return it directly.
         */
        @CanIgnoreReturnValue
        public final LoginViewModel injectViewModel(LoginViewModel instance) {
            // Asks PrimaryServiceModuleFactory for a login service on every call, using the app
            // component's networkModule. This component keeps no copy of the result.
            instance.loginService = PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl));
            return instance;
        }
    }

    /**
     * Component created for each Android Activity. Its inject overloads either do nothing or
     * delegate to helper methods that copy app-wide objects into the activity's fields. It also
     * hands out fragment, view and ViewModel builders bound to itself and its retained parent.
     */
    public static final class ActivityCImpl extends com.fenvatia.haoqing.HiltComponents.ActivityC {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Self-reference passed into FragmentCBuilder and ViewCBuilder, so the fragment and view
         * components keep a link back to this activity component.
         */
        public final ActivityCImpl activityCImpl = this;

        /**
         * Both parent references are stored because child builders and injector helpers read
         * through them.
         */
        public ActivityCImpl(AppComponentImpl appComponentImpl,
                             ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void inject(DalreDorApprovalListActivity dalreDorApprovalListActivity) {

        }

        @Override
        public void injectDalreDorMain(DalreDorMainActivity dalreDorMainActivity) {

        }

        @Override
        public void inject(FullScreenVideoPlayActivity fullScreenVideoPlayActivity) {

        }

        /**
         * Delegates to injectExerciseHomeActivity, which sets the account-change listener from the
         * app-wide AccountMonitor.
         */
        @Override
        public void inject(ExerciseHomeActivity exerciseHomeActivity) {
            injectExerciseHomeActivity(exerciseHomeActivity);
        }

        @Override
        public void inject(AiAgentSessionActivity aiAgentSessionActivity) {

        }

        @Override
        public void inject(MedalDetailActivity medalDetailActivity) {

        }

        @Override
        public void inject(NewBindPhoneActivity newBindPhoneActivity) {

        }

        @Override
        public void inject(BindPhoneActivity bindPhoneActivity) {

        }

        @Override
        public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {

        }

        /**
         * Delegates to injectMyELoginActivity, which sets a login manager and a new
         * online-parameter object.
         */
        @Override
        public void inject(MyELoginActivity myELoginActivity) {
            injectMyELoginActivity(myELoginActivity);
        }

        @Override
        public void inject(FoodDetailActivity foodDetailActivity) {
            injectFoodDetailActivity(foodDetailActivity);
        }

        @Override
        public void inject(NewAddMemberActivity newAddMemberActivity) {
            injectNewAddMemberActivity(newAddMemberActivity);
        }

        @Override
        public void inject(LoginAccountActivity loginAccountActivity) {
            injectLoginAccountActivity(loginAccountActivity);
        }

        /**
         * This activity type is handled by injectLoginMvvmActivity2, which assigns fields directly
         * instead of going through a MembersInjector class.
         */
        @Override
        public void injectLoginMvvmActivity(LoginMvvmActivity loginMvvmActivity) {
            injectLoginMvvmActivity2(loginMvvmActivity);
        }

        @Override
        public void injectSelectAppActivity(SelectAppActivity selectAppActivity) {

        }

        @Override
        public void inject(SportReminderActivity sportReminderActivity) {
            injectSportReminderActivity(sportReminderActivity);
        }

        /**
         * Sets the activity's sport-alert field to the shared MusicControllerImpl, the same object
         * getFitnessService returns. It returns the instance so callers can chain.
         */
        @CanIgnoreReturnValue
        public final SportReminderActivity injectSportReminderActivity(SportReminderActivity instance) {
            SportReminderActivityMembersInjector.injectISportAlert(instance, appComponentImpl.musicController.get());
            return instance;
        }

        /**
         * Supplies the app-wide MenstruationServiceImpl, the same instance getMenstruationService
         * returns.
         */
        @CanIgnoreReturnValue
        public final MessagePushSettingActivity injectMessagePushSettingActivity(MessagePushSettingActivity instance) {
            MessagePushSettingActivityMembersInjector.injectIMenstruation(instance, appComponentImpl.menstruationService.get());
            return instance;
        }

        /**
         * The login manager is fetched from PrimaryServiceModuleFactory on each injection, so
         * whether two activities share one depends on that factory, not on this component.
         */
        @CanIgnoreReturnValue
        public final SettingUserAndSafeActivity injectSettingUserAndSafeActivity(SettingUserAndSafeActivity instance) {
            SettingUserAndSafeActivity_MembersInjector.injectLoginManager(instance, PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl)));
            return instance;
        }

        /**
         * Same login-manager source as the other activities: a new provideInstance call with the
         * shared networkModule.
         */
        @CanIgnoreReturnValue
        public final NewMainActivity injectNewMainActivity(NewMainActivity instance) {
            NewMainActivity_MembersInjector.injectLoginManager(instance, PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl)));
            return instance;
        }

        /**
         * Sets two fields from app-wide cached providers. Each later activity gets the same
         * AccountMonitor and WeightDbApi objects, so state kept in them is shared across screens.
         */
        @CanIgnoreReturnValue
        public final NewAddMemberActivity injectNewAddMemberActivity(NewAddMemberActivity instance) {
            NewAddMemberActivity_MembersInjector.injectAccountChange(instance, appComponentImpl.accountMonitor.get());
            NewAddMemberActivity_MembersInjector.injectWeightDataApi(instance, appComponentImpl.weightDbApi.get());
            return instance;
        }

        /**
         * Goes through ELoginActivity_MembersInjector, so the fields being set are those that
         * injector knows on the MyELoginActivity type.
         */
        @CanIgnoreReturnValue
        public final MyELoginActivity injectMyELoginActivity(MyELoginActivity instance) {
            ELoginActivity_MembersInjector.injectLoginManager(instance, PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl)));
            // A new OnlineParameterManager is built for every injection. It is not shared with
            // LoginMvvmActivity, which builds its own.
            ELoginActivity_MembersInjector.injectOnlineParameters(instance, new com.fenvatia.haoqing.online.OnlineParameterManager());
            return instance;
        }

        /**
         * The push manager here is the cached YMPushManager that loginSession also returns, so
         * both paths see the same state.
         */
        @CanIgnoreReturnValue
        public final LoginAccountActivity injectLoginAccountActivity(LoginAccountActivity instance) {
            LoginAccountActivity_MembersInjector.injectYmPushManager(instance, appComponentImpl.ymPushManager.get());
            LoginAccountActivity_MembersInjector.injectLoginManager(instance, PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl)));
            return instance;
        }

        /**
         * Assigns the three fields directly on the activity, so they must stay accessible from
         * this package. No field depends on another, so their order does not matter.
         */
        @CanIgnoreReturnValue
        public final LoginMvvmActivity injectLoginMvvmActivity2(LoginMvvmActivity instance) {
            // The shared MusicControllerImpl goes into a field named sportAlert; this is the same
            // object SportReminderActivity receives.
            instance.sportAlert = appComponentImpl.musicController.get();
            instance.onlineModel = new com.fenvatia.haoqing.online.OnlineParameterManager();
            instance.loginManager = PrimaryServiceModuleFactory.provideInstance(AppComponentImpl.getNetworkModule(appComponentImpl));

            return instance;
        }

        /**
         * Each injection gets a newly built FollowButton, because createFollowButton does not
         * cache.
         */
        @CanIgnoreReturnValue
        public final FoodDetailActivity injectFoodDetailActivity(FoodDetailActivity instance) {
            FoodDetailActivityMembersInjector.injectUploadUserFollowBtn(instance, appComponentImpl.createFollowButton());
            return instance;
        }

        /**
         * Named with a 2 so it can sit beside the overridden injectBodyDetailActivity, which
         * delegates to it.
         */
        @CanIgnoreReturnValue
        public final BodyDetailActivity injectBodyDetailActivity2(BodyDetailActivity instance) {
            // Uses the app-wide IntegralReport, the same object getTaskListener returns.
            BodyDetailActivityMembersInjector.injectIntegralReport(instance, appComponentImpl.integralReport.get());
            return instance;
        }

        /**
         * Same AccountMonitor that the fragments and other activities receive.
         */
        @CanIgnoreReturnValue
        public final ExerciseHomeActivity injectExerciseHomeActivity(ExerciseHomeActivity instance) {
            ExerciseHomeActivity_MembersInjector.injectAccountChange(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * Entry point called for BodyDetailActivity; all work is in injectBodyDetailActivity2.
         */
        @Override
        public void injectBodyDetailActivity(BodyDetailActivity bodyDetailActivity) {
            injectBodyDetailActivity2(bodyDetailActivity);
        }

        @Override
        public void injectCydeTorHomeActivity(CydeTorHomeActivity cydeTorHomeActivity) {

        }

        @Override
        public void inject(NewWeightHistoryActivity newWeightHistoryActivity) {
            injectNewWeightHistoryActivity(newWeightHistoryActivity);
        }

        /**
         * Passes the AccountMonitor to an injector method named injectLoginManager; the receiving
         * field's name comes from that injector.
         */
        @CanIgnoreReturnValue
        public final NewWeightHistoryActivity injectNewWeightHistoryActivity(NewWeightHistoryActivity instance) {
            // The cached AccountMonitor is built from the application Context on its first use
            // anywhere in the app.
            NewWeightHistoryActivityMembersInjector.injectLoginManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        @Override
        public void inject(SettingUserAndSafeActivity settingUserAndSafeActivity) {
            injectSettingUserAndSafeActivity(settingUserAndSafeActivity);
        }

        /**
         * Done inline rather than through a helper, with the same shared AccountMonitor.
         */
        @Override
        public void inject(SettingActivity settingActivity) {
            SettingActivity_MembersInjector.injectLoginManager(settingActivity, appComponentImpl.accountMonitor.get());
        }

        @Override
        public void inject(NewMainActivity newMainActivity) {
            injectNewMainActivity(newMainActivity);
        }

        @Override
        public void inject(MessagePushSettingActivity messagePushSettingActivity) {
            injectMessagePushSettingActivity(messagePushSettingActivity);
        }

        /**
         * Each call returns a new builder bound to this activity's retained component. ViewModels
         * built from it therefore hang off the retained component, not off this activity
         * component.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Returns a new builder for each fragment. Every fragment component built from it keeps
         * this activity component as its parent.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
        }

        /**
         * Returns a new builder for each view that is attached directly to this activity.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
        }

        /**
         * Tells Hilt's ViewModel factory which class names are Hilt ViewModels. Each Boolean comes
         * from the matching module method, and the four names must match the keys of
         * ViewModelCImpl.getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Built again on each call; nothing here keeps the map.
            return LazyClassKeyMap.<Boolean>of(
                    MapBuilder
                            .<String, Boolean>newMapBuilder(4)
                            .put(AiAgentSessionViewModelRegistry.viewModelClassName, AiAgentSessionViewModelModule.ProvidesKeySetModule.provide())
                            .put(DalreDorApproveViewModelRegistry.viewModelClassName, DalreDorApproveViewModelModule.ViewModelEnabledModule.isEnabled())
                            .put(LoginViewModelHolder.viewModelName, ViewModelModule.KeyModule.isEnabled())
                            .put(SelectAppViewModelRegistry.CLASS_NAME, SelectAppViewModelModule.ViewModelKeySetModule.provideEnabled())
                            .build());
        }

        /**
         * Combines the key map with a new ViewModelCBuilder. Hilt's factory uses the keys to
         * decide which ViewModel classes go through that builder and which fall back to the
         * default factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // getViewModelKeys is called again here, so each factory built holds its own copy of
            // the map.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
        }
    }

    /**
     * Hilt fills both setters before calling build. Each setter rejects null at once, and build
     * rejects a value that was never set.
     */
    public static final class ViewModelCBuilder implements com.fenvatia.haoqing.HiltComponents.ViewModelC.Builder {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Set only through savedStateHandle(). It becomes the handle passed to the ViewModelCImpl
         * constructor.
         */
        public SavedStateHandle savedStateHandle;

        /**
         * Set only through viewModelLifecycle(); it reaches ViewModelCImpl through build.
         */
        public ViewModelLifecycle holder;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl,
                                 ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Returns this so Hilt can chain it with viewModelLifecycle.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle holder) {
            this.holder = Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * Each call creates a separate ViewModelCImpl. Two builds from the same builder share the
         * handle and lifecycle but not any ViewModel providers.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.ViewModelC build() {
            // Both checks throw IllegalStateException for a missing value, naming the missing
            // type.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(holder, ViewModelLifecycle.class);
            return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, holder);
        }
    }

    /**
     * Builds one ActivityCImpl for a given Activity. The retained parent is fixed when the builder
     * is made.
     */
    public static final class ActivityCBuilder implements com.fenvatia.haoqing.HiltComponents.ActivityC.Builder {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Null until activity() is called; build refuses to proceed while it is still null.
         */
        public Activity activity;

        public ActivityCBuilder(AppComponentImpl appComponentImpl,
                                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Returns a new activity component on each call, sharing this builder's parents.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Component for a View attached directly to an activity. It only keeps its parents and has no
     * inject methods.
     */
    public static final class ViewCImpl extends com.fenvatia.haoqing.HiltComponents.ViewC {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public final ViewCImpl viewCImpl = this;

        public ViewCImpl(AppComponentImpl appComponentImpl,
                         ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
                         View viewParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Component for a Fragment. Its inject methods set account-manager fields from the app-wide
     * AccountMonitor, and it hands its ViewModel factory and view builders back through its host
     * activity component.
     */
    public static final class FragmentCImpl extends com.fenvatia.haoqing.HiltComponents.FragmentC {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl = this;

        /**
         * Stores the parent chain; the fragment itself is checked for null by FragmentCBuilder.
         */
        public FragmentCImpl(AppComponentImpl appComponentImpl,
                             ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
                             Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public void injectDalreDorFragment(DalreDorFragment dalreDorFragment) {

        }

        /**
         * Delegates to injectActivitiesFragment2, which sets the login manager from the shared
         * AccountMonitor.
         */
        @Override
        public void injectActivitiesFragment(ActivitiesFragment activitiesFragment) {
            injectActivitiesFragment2(activitiesFragment);
        }

        @Override
        public void injectCydeTorFragment(CydeTorFragment cydeTorFragment) {
            injectCydeTorFragment2(cydeTorFragment);
        }

        @Override
        public void inject(BindAccountFragment bindAccountFragment) {

        }

        @Override
        public void injectFragment(BBSFollowFragment bBSFollowFragment) {
            injectBBSFollowFragment(bBSFollowFragment);
        }

        @Override
        public void injectBBSHomeFragment(BBSHomeFragment bBSHomeFragment) {
            injectBBSHomeFragment2(bBSHomeFragment);
        }

        @Override
        public void injectSettingFragment(SettingFragment settingFragment) {
            injectMainSettingFragment(settingFragment);
        }

        /**
         * This fragment and the other four fragment injectors below all receive the same cached
         * AccountMonitor instance.
         */
        @CanIgnoreReturnValue
        public final CydeTorFragment injectCydeTorFragment2(CydeTorFragment instance) {
            // The shared AccountMonitor goes into the injector's account-manager field.
            CydeTorFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * The injector class used here is FollowFragmentMembersInjector, which takes
         * BBSFollowFragment as its instance type.
         */
        @CanIgnoreReturnValue
        public final BBSFollowFragment injectBBSFollowFragment(BBSFollowFragment instance) {
            FollowFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * Also uses the shared AccountMonitor, the same instance getAccountChangeNotifier returns.
         */
        @CanIgnoreReturnValue
        public final BBSHomeFragment injectBBSHomeFragment2(BBSHomeFragment instance) {
            BBSHomeFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * The injector method is named injectLoginManager but receives the AccountMonitor.
         */
        @CanIgnoreReturnValue
        public final ActivitiesFragment injectActivitiesFragment2(ActivitiesFragment instance) {
            ActivitiesFragmentMembersInjector.injectLoginManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * Handles SettingFragment, so it is reached from injectSettingFragment under a name taken
         * from the injector class.
         */
        @CanIgnoreReturnValue
        public final SettingFragment injectMainSettingFragment(SettingFragment instance) {
            MainSettingFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountMonitor.get());
            return instance;
        }

        /**
         * Returns a new builder for views inside this fragment. Those view components keep this
         * fragment as a parent, unlike ViewCImpl.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new FragmentViewCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates so that a fragment's ViewModels use the same key set and retained parent
            // as those of its host activity.
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Builds one ServiceComponentImpl for a given Service. It holds only the app component,
     * because services have no activity parent.
     */
    public static final class ServiceComponentBuilder implements com.fenvatia.haoqing.HiltComponents.ServiceC.Builder {
        public final AppComponentImpl appComponentImpl;

        /**
         * Null until service() is called; build rejects a missing value.
         */
        public Service service;

        public ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when service() was never called;
         * otherwise a new component is returned on each call.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Builds a ViewCImpl for a view. The activity and retained parents are fixed when the builder
     * is made.
     */
    public static final class ViewCBuilder implements com.fenvatia.haoqing.HiltComponents.ViewC.Builder {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public View view;

        public ViewCBuilder(AppComponentImpl appComponentImpl,
                            ActivityRetainedComponentImpl activityRetainedComponentImpl,
                            ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The view must be set first; a missing one makes checkBuilderRequirement throw.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, view);
        }
    }

    /**
     * Component for a View inside a fragment. It keeps all four ancestors and has no inject
     * methods.
     */
    public static final class FragmentViewCImpl extends com.fenvatia.haoqing.HiltComponents.ViewWithFragmentC {

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public final FragmentViewCImpl fragmentViewCImpl = this;

        public FragmentViewCImpl(AppComponentImpl appComponentImpl,
                                 ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
                                 FragmentCImpl fragmentCImpl, View viewParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builds FragmentViewCImpl. It differs from ViewCBuilder only in also carrying the fragment
     * component.
     */
    public static final class FragmentViewCBuilder implements com.fenvatia.haoqing.HiltComponents.ViewWithFragmentC.Builder {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public View view;

        public FragmentViewCBuilder(AppComponentImpl appComponentImpl,
                                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                    ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public FragmentViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Requires the view and returns a new component on each call.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new FragmentViewCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Builds FragmentCImpl for one Fragment. The activity and retained parents come from the
     * activity component that made the builder.
     */
    public static final class FragmentCBuilder implements com.fenvatia.haoqing.HiltComponents.FragmentC.Builder {
        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentCBuilder(AppComponentImpl appComponentImpl,
                                ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * The fragment must be set; otherwise IllegalStateException names Fragment as the missing
         * type.
         */
        @Override
        public com.fenvatia.haoqing.HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
        }
    }

    /**
     * The app-wide root component. It holds the three modules and one memoized provider per
     * app-wide binding. Its getters expose those objects under the interface types declared by the
     * superclass, so most getters return the same instance on every call, and several getters
     * share one provider.
     */
    public static final class AppComponentImpl extends com.fenvatia.haoqing.HiltComponents.SingletonC {
        public Provider<AppNavigatorImpl> appNavigator;

        public Provider<IntegralReport> integralReport;

        public Provider<ScaleBleController> scaleBleController;

        /**
         * Source of the application Context. Each Context-taking case in SwitchingProvider, plus
         * createBBsImage, createGuidePage and createContext, reads it through
         * ApplicationContextModule_ProvideContextFactory.
         */
        public final ApplicationContextModule contextModule;
        public Provider<DefaultRepository> defaultRepository;

        /**
         * Used only through getNetworkModule, for each login-service provideInstance call.
         */
        public final PrimaryServiceModule networkModule;
        public Provider<CourseActionImpl> courseAction;

        /**
         * Read only by createContext.
         */
        public final AppContextProvider appModule;

        public Provider<FastingDataRepository> fastingDataRepository;
        public Provider<RopeBridge> ropeBridge;

        public Provider<WeightDbApi> weightDbApi;
        public Provider<DeviceInfoChecker> deviceInfoChecker;

        public Provider<WeekReportDelegate> weekReportDelegate;
        public Provider<CommonApiImpl> commonApi;

        public Provider<AppMaintenanceImpl> appMaintenance;

        public Provider<UrlOpenerImpl> urlOpener;
        public Provider<SessionManagerImpl> sessionManager;

        public Provider<RunningConfigRepository> runningConfigRepository;
        public Provider<AccountMonitor> accountMonitor;
        public Provider<MenstruationServiceImpl> menstruationService;
        public Provider<MallUserProviderImpl> mallUserProvider;

        public Provider<AiAgentPollRepository> aiAgentPollRepository;

        public Provider<HaoqingPlusMemberApi> haoqingPlusMemberApi;

        public Provider<SkinDownloadManager> skinDownloadManager;
        public Provider<StatisticsStepListRepository> statisticsStepListRepository;
        public Provider<ThemeSkinSyncManager> themeSkinSyncManager;
        public Provider<BelriMexApiImpl> belriMexApi;
        public Provider<MedalServiceImpl> medalService;
        public Provider<HealthApiImpl> healthApi;
        public Provider<VelroNoAdjustRepository> velroNoAdjustRepository;
        public Provider<AccountSync> accountSync;

        public Provider<ChatAgent> chatAgent;
        public Provider<DeviceBindingRepository> deviceBindingRepository;
        public Provider<NativeFragmentFactory> nativeFragmentFactory;
        public Provider<RunStepRepository> runStepRepository;
        public Provider<ScaleFeature> scaleFeature;
        public Provider<PetSkinService> petSkinService;
        public Provider<HomeRepository> homeRepository;
        public Provider<RopeRecordSync> ropeRecordSync;
        public Provider<MusicControllerImpl> musicController;
        public Provider<WeightMonitor> weightMonitor;
        public Provider<HealthSyncGateway> healthSyncGateway;
        public Provider<HealthSyncStateProvider> healthSyncStateProvider;
        public Provider<WeChatSubscribeManager> sessionRepository;
        public Provider<GardaNiaBleApi> gardaNiaBleApi;
        public Provider<GardaNiaResourceProvider> gardaNiaResourceProvider;
        public Provider<GardaNiaHttpApi> gardaNiaHttpApi;
        public Provider<YMPushManager> ymPushManager;
        public Provider<NewTargetManager> newTargetManager;
        public Provider<DeviceInfoRepository> deviceInfoRepository;
        public Provider<DeviceTypeProvider> deviceTypeProvider;
        public Provider<DeviceNameProvider> deviceNameProvider;
        public Provider<DeviceFeatureChecker> deviceFeatureChecker;
        public Provider<com.fenvatia.haoqing.dralerex.di.RopeV2Manager> ropeV2Manager;
        public Provider<com.fenvatia.haoqing.flutter.di.FlutterManager> flutterManager;
        /**
         * Self-reference handed to each SwitchingProvider and to child builders.
         */
        public final AppComponentImpl appComponentImpl = this;
        public Provider<WeightStandardApi> weightStandardApi;

        /**
         * Memoized wrapper around chatMessageDao, set in initializeThirdSet. Read it instead of
         * chatMessageDao wherever one shared DAO is wanted.
         */
        public Provider<AiAgentMessageDao> chatMessageDaoProvider;
        public Provider<CourseDataSourceImpl> courseDataSource;
        /**
         * The raw provider for id 49, with no DoubleCheck of its own. Each direct get() would
         * build a new ChatMessageDaoImpl.
         */
        public Provider<ChatMessageDaoImpl> chatMessageDao;

        /**
         * Stores the modules before the initialize steps, though the steps only capture this. The
         * modules are read later, when a provider's get() runs.
         */
        public AppComponentImpl(AppContextProvider appModuleParam,
                                ApplicationContextModule contextModuleParam, PrimaryServiceModule networkModuleParam) {
            this.contextModule = contextModuleParam;
            this.networkModule = networkModuleParam;
            this.appModule = appModuleParam;

            // Must run before initializeThirdSet: cases 51 and 52 read deviceInfoRepository and
            // scaleFeature from this set when they are first asked for an instance.
            initializeFirstSet(appModuleParam, contextModuleParam, networkModuleParam);
            // Must run before initializeThirdSet, which wraps the chatMessageDao field assigned
            // here; if the order were swapped, that step would wrap a null field.
            initializeSecondSet(appModuleParam, contextModuleParam, networkModuleParam);
            // Runs last because it is the only step that depends on a field set by an earlier
            // step.
            initializeThirdSet(appModuleParam, contextModuleParam, networkModuleParam);
        }

        /**
         * Creates ids 0 to 24, each wrapped by DoubleCheck.provider. DoubleCheck builds on the
         * first get() under a lock and then returns that same object, so concurrent first calls
         * still yield one instance.
         */
        @SuppressWarnings("unchecked")
        public final void initializeFirstSet(final AppContextProvider appModuleParam,
                                             final ApplicationContextModule contextModuleParam, final PrimaryServiceModule networkModuleParam) {
            // Id 0, the AccountMonitor. It is shared by getAccountChangeNotifier and by all the
            // account-manager and login-manager injections in the activity and fragment
            // components.
            this.accountMonitor = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            this.accountSync = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            this.aiAgentPollRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            this.defaultRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            this.courseAction = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            this.deviceInfoChecker = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            this.deviceInfoRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            this.deviceBindingRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            this.scaleFeature = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            this.sessionManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            this.weekReportDelegate = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            this.commonApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            this.homeRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            this.appMaintenance = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            this.chatAgent = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            this.belriMexApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            this.runningConfigRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            this.urlOpener = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            this.musicController = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            this.runStepRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            this.newTargetManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            this.courseDataSource = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
            this.sessionRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
            this.gardaNiaBleApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
            this.gardaNiaHttpApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
        }

        /**
         * Creates ids 25 to 54. All are memoized except id 49, whose caching comes from
         * initializeThirdSet.
         */
        @SuppressWarnings("unchecked")
        public final void initializeSecondSet(final AppContextProvider appModuleParam,
                                              final ApplicationContextModule contextModuleParam, final PrimaryServiceModule networkModuleParam) {
            this.gardaNiaResourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
            this.fastingDataRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
            this.healthApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
            this.integralReport = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
            this.mallUserProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
            this.medalService = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
            this.haoqingPlusMemberApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
            this.menstruationService = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
            this.petSkinService = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
            this.ymPushManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
            this.ropeRecordSync = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
            this.ropeBridge = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 36));
            this.scaleBleController = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
            this.weightDbApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 38));
            this.weightMonitor = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
            this.weightStandardApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
            this.skinDownloadManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
            this.themeSkinSyncManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
            this.healthSyncGateway = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 43));
            this.healthSyncStateProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
            this.statisticsStepListRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
            this.nativeFragmentFactory = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
            this.velroNoAdjustRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
            this.appNavigator = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
            // Left unwrapped here; the shared instance comes from the DoubleCheck added in
            // initializeThirdSet.
            this.chatMessageDao = new SwitchingProvider<>(appComponentImpl, 49);
            // Ids 50 to 54 come after 49 and are memoized in the usual way.
            this.deviceTypeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
            this.deviceNameProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
            this.deviceFeatureChecker = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
            this.ropeV2Manager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
            this.flutterManager = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
        }

        /**
         * The raw Provider cast lets a Provider<ChatMessageDaoImpl> be stored in a field typed
         * Provider<AiAgentMessageDao>.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void initializeThirdSet(final AppContextProvider appModuleParam,
                                             final ApplicationContextModule contextModuleParam, final PrimaryServiceModule networkModuleParam) {
            // After this, chatMessageDaoProvider returns one ChatMessageDaoImpl for the life of
            // the component.
            this.chatMessageDaoProvider = DoubleCheck.provider((Provider) chatMessageDao);
        }

        /**
         * Like most getters below, it returns the memoized instance, so repeated calls give the
         * same object.
         */
        @Override
        public AppNavigator getAppNavigator() {
            return this.appNavigator.get();
        }

        /**
         * Returns the same YMPushManager that LoginAccountActivity receives.
         */
        @Override
        public LoginSession loginSession() {
            return this.ymPushManager.get();
        }

        @Override
        public void injectMainApplication(MainApplication mainApplication) {
        }

        /**
         * Returns the cached HomeRepository under the CourseApi type.
         */
        @Override
        public CourseApi getAlarmService() {
            return this.homeRepository.get();
        }

        @Override
        public CourseRepository getVipService() {
            return this.courseDataSource.get();
        }

        @Override
        public CourseService getCourseService() {
            return this.courseAction.get();
        }

        /**
         * No value is supplied for this set, so Hilt finds no override flag for fragment
         * getContext.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.<Boolean>emptySet();
        }

        /**
         * Returns the AccountSync from id 1, built with the application Context on first use.
         */
        @Override
        public ApiConfig getApiConfig() {
            return this.accountSync.get();
        }

        @Override
        public PlusMemberService getPlusMemberService() {
            return this.haoqingPlusMemberApi.get();
        }

        /**
         * Returns the same AccountMonitor that the inject methods hand out.
         */
        @Override
        public AccountChangeNotifier getAccountChangeNotifier() {
            return this.accountMonitor.get();
        }

        @Override
        public OfflineStepApi getRunStepService() {
            return this.runStepRepository.get();
        }

        /**
         * Returns the ScaleFeature that also feeds DeviceFeatureChecker through case 52.
         */
        @Override
        public DeviceCapabilityChecker getCheckRepository() {
            return this.scaleFeature.get();
        }

        /**
         * Returns the same DeviceBindingRepository as getDeviceState.
         */
        @Override
        public DeviceBindRepository getBindRepository() {
            return this.deviceBindingRepository.get();
        }

        @Override
        public BelriMexApi getRecordService() {
            return this.belriMexApi.get();
        }

        @Override
        public CoreProvidedType getGoalService() {
            return this.newTargetManager.get();
        }

        @Override
        public RunStepCallback getRunService() {
            return this.runningConfigRepository.get();
        }

        @Override
        public SkinService getSkinService() {
            return this.skinDownloadManager.get();
        }

        @Override
        public ThemeSkinSyncManager getThemeSkinSyncManager() {
            return this.themeSkinSyncManager.get();
        }

        @Override
        public GardaNiaController getController() {
            return this.gardaNiaBleApi.get();
        }

        @Override
        public IntegralTaskListener getTaskListener() {
            return this.integralReport.get();
        }

        @Override
        public ScaleBluetooth getScaleBluetooth() {
            return this.scaleBleController.get();
        }

        /**
         * getAppConstants and getDeviceRepository return the same cached DeviceInfoChecker.
         */
        @Override
        public AppConstants getAppConstants() {
            return this.deviceInfoChecker.get();
        }

        /**
         * Same provider as getAppConstants, so both calls give one object.
         */
        @Override
        public AppConstants getDeviceRepository() {
            return this.deviceInfoChecker.get();
        }

        @Override
        public StringResProvider getStringResProvider() {
            return this.gardaNiaResourceProvider.get();
        }

        @Override
        public DefaultRepositoryProvider getDefaultRepositoryProvider() {
            return this.defaultRepository.get();
        }

        @Override
        public MallUserService getMallUserService() {
            return this.mallUserProvider.get();
        }

        @SuppressWarnings("unchecked")
        @Override
        public WeightRepository getWeightRepository() {
            return this.weightDbApi.get();
        }

        @Override
        public SessionManager getUserService2() {
            return this.sessionManager.get();
        }

        @Override
        public ReportUseCase getReportUseCase() {
            return this.healthApi.get();
        }

        @Override
        public MusicController getFitnessService() {
            return this.musicController.get();
        }

        /**
         * Returns the cached UrlOpenerImpl under the ReportSink type.
         */
        @Override
        public ReportSink getPlanService() {
            return this.urlOpener.get();
        }

        @Override
        public PollRepository getPollRepository() {
            return this.aiAgentPollRepository.get();
        }

        @Override
        public LifecycleHandler getLifecycleHandler() {
            return this.sessionRepository.get();
        }

        @Override
        public RopeDeviceApi getRopeApi() {
            return this.ropeBridge.get();
        }

        @Override
        public FasciaRecordApi getRecordApi() {
            return this.gardaNiaHttpApi.get();
        }

        @Override
        public MedalService getMedalService() {
            return this.medalService.get();
        }

        @Override
        public MenstruationService getMenstruationService() {
            return this.menstruationService.get();
        }

        @Override
        public com.fenvatia.haoqing.dralerex.export.RopeV2ManagerProvider draleRex() {
            return this.ropeV2Manager.get();
        }

        /**
         * This getter does not read any provider field. The instance comes from
         * MallManager.getInstance, so this component does not decide whether it is shared.
         */
        @Override
        public com.fenvatia.haoqing.mall.export.YouzanConfig getYouzanConfig() {
            return app.mall.MallManager.getInstance();
        }

        @Override
        public com.fenvatia.haoqing.body.export.FlutterBridge flutterBridge() {
            return this.flutterManager.get();
        }

        @Override
        public RopeApi getRopeApi2() {
            return this.ropeRecordSync.get();
        }

        @Override
        public ScaleManager getScaleManager() {
            return this.weightMonitor.get();
        }

        @Override
        public StatsProvider getStatsProvider() {
            return this.weightStandardApi.get();
        }

        @Override
        public FastingRepository getFastingRepository() {
            return this.fastingDataRepository.get();
        }

        @Override
        public StatisticsApi getStatisticsApi() {
            return this.statisticsStepListRepository.get();
        }

        @Override
        public HtmlShareApi getWeightService() {
            return this.commonApi.get();
        }

        @Override
        public PrivacyDialogHandler getSportService() {
            return this.chatAgent.get();
        }

        @Override
        public DeviceProductRepository getProductRepository() {
            return this.deviceInfoRepository.get();
        }

        @Override
        public DeviceType getDeviceType() {
            return this.deviceTypeProvider.get();
        }

        /**
         * Returns DeviceNameProvider, which is built around the cached DeviceInfoRepository that
         * getProductRepository also returns.
         */
        @Override
        public DeviceInfoProvider getUserInfo() {
            return this.deviceNameProvider.get();
        }

        @Override
        public DeviceRepository getDeviceState() {
            // The same cached DeviceBindingRepository getBindRepository returns.
            return this.deviceBindingRepository.get();
        }

        /**
         * Returns DeviceFeatureChecker, which wraps the same ScaleFeature as getCheckRepository.
         */
        @Override
        public DeviceService getDeviceService() {
            return this.deviceFeatureChecker.get();
        }

        @Override
        public PetSkinApi getPetSkinApi() {
            return this.petSkinService.get();
        }

        @Override
        public LazyImageService getLazyImageService() {
            // Unlike most getters in this class, this one and getTrainService build a new object on
            // every call instead of returning a cached one.
            return createBBsImage();
        }

        /**
         * Each call gives a new GuidePage built from the application Context.
         */
        @Override
        public OverlayGuide getTrainService() {
            return createGuidePage();
        }

        @Override
        public AdjustCacheService getVelroNoApi() {
            return this.velroNoAdjustRepository.get();
        }

        @Override
        public NativeFragmentProvider getNativeFragmentProvider() {
            return this.nativeFragmentFactory.get();
        }

        @Override
        public WeightSyncController getSyncController() {
            return this.healthSyncGateway.get();
        }

        @Override
        public WeightSettings getSettings() {
            return this.healthSyncStateProvider.get();
        }

        /**
         * Returns a new builder on each call, fully qualified because the nested class has the
         * same simple name.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(appComponentImpl);
        }

        /**
         * Returns a new builder; Hilt supplies the SavedStateHandleHolder before calling build.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(appComponentImpl);
        }

        /**
         * Returns the cached WeekReportDelegate under the WeekReportListener type.
         */
        @Override
        public WeekReportListener getAppScore() {
            return this.weekReportDelegate.get();
        }

        @Override
        public ViewCallback getBodyService() {
            return this.appMaintenance.get();
        }

        /**
         * A single class serves as the provider for all fifty-three app-wide bindings: the id picks
         * which object get() builds. It never caches; the fields that need one object per
         * component get their caching from the DoubleCheck wrapper around it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final int id;
            public final AppComponentImpl appComponentImpl;

            /**
             * The component reference lets cases 51 and 52 reach other cached providers, and lets
             * the Context-taking cases reach contextModule.
             */
            public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each id here must match the id given to exactly one provider in
                // initializeFirstSet or initializeSecondSet. The cast to T is unchecked: a
                // provider holding the wrong id returns an object of another type, and the
                // ClassCastException only shows up where the caller uses the value. An id with no
                // case throws AssertionError. A new binding needs the next free id, 55, a provider
                // created with it, and a case here.
                switch (id) {
                    // Each Context-taking case fetches the Context through provideContext on the
                    // component's context module when it builds its object.
                    case 0:
                        return (T) new AccountMonitor(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getContextModule(appComponentImpl)));
                    case 1:
                        return (T) new AccountSync(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 2:
                        return (T) new AiAgentPollRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 3:
                        // Cases without arguments only call a constructor, so the cost of a first
                        // get() is whatever that constructor does.
                        return (T) new DefaultRepository();
                    case 4:
                        return (T) new CourseActionImpl();
                    case 5:
                        return (T) new DeviceInfoChecker(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));

                    case 6:
                        return (T) new DeviceInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));

                    case 7:
                        return (T) new DeviceBindingRepository();

                    case 8:
                        return (T) new ScaleFeature(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 9:
                        return (T) new SessionManagerImpl();
                    case 10:
                        return (T) new WeekReportDelegate();
                    case 11:
                        return (T) new CommonApiImpl();
                    case 12:
                        return (T) new HomeRepository();
                    case 13:
                        return (T) new AppMaintenanceImpl();
                    case 14:
                        return (T) new ChatAgent();
                    case 15:
                        return (T) new BelriMexApiImpl();

                    case 16:
                        return (T) new RunningConfigRepository();
                    case 17:
                        return (T) new UrlOpenerImpl();
                    case 18:
                        return (T) new MusicControllerImpl();
                    case 19:
                        return (T) new RunStepRepository();
                    case 20:
                        return (T) new NewTargetManager();
                    case 21:
                        return (T) new CourseDataSourceImpl();
                    case 22:
                        return (T) new WeChatSubscribeManager();
                    case 23:
                        // Ids 23 and 24 both take the application Context; getController and
                        // getRecordApi expose them.
                        return (T) new GardaNiaBleApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 24:
                        return (T) new GardaNiaHttpApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 25:
                        return (T) new GardaNiaResourceProvider();
                    case 26:
                        return (T) new FastingDataRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 27:
                        return (T) new HealthApiImpl();
                    case 28:
                        return (T) new IntegralReport();
                    case 29:
                        return (T) new MallUserProviderImpl();
                    case 30:
                        return (T) new MedalServiceImpl();
                    case 31:
                        return (T) new HaoqingPlusMemberApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 32:
                        return (T) new MenstruationServiceImpl();
                    case 33:
                        return (T) new PetSkinService();
                    case 34:
                        return (T) new YMPushManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 35:
                        return (T) new RopeRecordSync();

                    case 36:
                        return (T) new RopeBridge();
                    case 37:
                        return (T) new ScaleBleController();

                    case 38:
                        return (T) new WeightDbApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 39:
                        return (T) new WeightMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));

                    case 40:
                        return (T) new WeightStandardApi(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));

                    case 41:
                        return (T) new SkinDownloadManager();
                    case 42:
                        return (T) new ThemeSkinSyncManager();
                    case 43:
                        return (T) new HealthSyncGateway();
                    case 44:
                        return (T) new HealthSyncStateProvider();
                    case 45:
                        return (T) new StatisticsStepListRepository();
                    case 46:
                        return (T) new NativeFragmentFactory(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 47:
                        return (T) new VelroNoAdjustRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 48:
                        return (T) new AppNavigatorImpl();
                    case 49:
                        // Built on each direct get(); callers reach it only through
                        // chatMessageDaoProvider, which keeps the first instance.
                        return (T) new ChatMessageDaoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(appComponentImpl)));
                    case 50:
                        return (T) new DeviceTypeProvider();
                    case 51:
                        // Calls deviceInfoRepository.get(), which builds id 6 first if it does not
                        // exist yet. DeviceNameProvider then holds the same object
                        // getProductRepository returns.
                        return (T) new DeviceNameProvider(appComponentImpl.deviceInfoRepository.get());
                    case 52:
                        // Likewise reuses the cached ScaleFeature from id 8 rather than building a
                        // second one.
                        return (T) new DeviceFeatureChecker(appComponentImpl.scaleFeature.get());
                    case 53:
                        return (T) new com.fenvatia.haoqing.dralerex.di.RopeV2Manager();
                    case 54:
                        return (T) new com.fenvatia.haoqing.flutter.di.FlutterManager();
                    // Only a provider created with an id outside 0 to 54 reaches here.
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Static accessor, so nested providers can read the module through a component reference.
         */
        public static ApplicationContextModule getContextModule(
                AppComponentImpl appComponentImpl) {
            return appComponentImpl.contextModule;
        }

        /**
         * Read by each login-service injection and by LoginViewModel injection.
         */
        public static PrimaryServiceModule getNetworkModule(
                AppComponentImpl appComponentImpl) {
            return appComponentImpl.networkModule;
        }

        /**
         * Builds a new BBsImage on each call; getLazyImageService uses it.
         */
        public BBsImage createBBsImage() {
            return new BBsImage(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
        }

        /**
         * Passes appModule and the Hilt application Context to
         * ApplicationContextFactory.provideContext. Nothing caches the result, so each call asks
         * the factory again.
         */
        public Context createContext() {
            return ApplicationContextFactory.provideContext(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
        }

        /**
         * Each FollowButton gets the Context from createContext; FoodDetailActivity injection is
         * its caller.
         */
        public FollowButton createFollowButton() {
            return new FollowButton(createContext());
        }

        /**
         * Uses the plain application Context, not createContext.
         */
        public GuidePage createGuidePage() {
            return new GuidePage(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
        }
    }

    /**
     * Builds one ActivityRetainedComponentImpl. Hilt supplies the SavedStateHandleHolder before
     * calling build.
     */
    public static final class ActivityRetainedCBuilder implements com.fenvatia.haoqing.HiltComponents.ActivityRetainedC.Builder {
        public final AppComponentImpl appComponentImpl;

        /**
         * Null until savedStateHandleHolder() is called; build refuses to proceed without it.
         */
        public SavedStateHandleHolder componentHolder;

        public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder param) {
            this.componentHolder = Preconditions.checkNotNull(param);
            return this;
        }

        @Override
        public com.fenvatia.haoqing.HiltComponents.ActivityRetainedC build() {
            // A missing holder throws IllegalStateException. Each successful build returns a new
            // retained component with its own lifecycle provider.
            Preconditions.checkBuilderRequirement(componentHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, componentHolder);
        }
    }
}
