/*
 * Declares the Dagger tree Hilt uses at runtime: one root singleton component and seven
 * subcomponents, each with its own scope, installed modules and the injector or entry-point
 * interfaces it must implement. Parent-child links come only from the nested builder modules: a
 * component that lists a builder module for X becomes X's parent. That gives Singleton, then
 * ActivityRetained, Activity, Fragment and ViewWithFragment, with View under Activity, Service
 * under Singleton and ViewModel under ActivityRetained. Each builder module also binds Hilt's
 * generic builder type to the concrete Builder, which the parent exposes to Hilt's component
 * managers through an entry-point interface.
 */
package com.fenvatia.haoqing;

import com.fenvatia.haoqing.account.login.elogin.ELoginActivityComponent;
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivityComponent;
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModelModule;
import com.fenvatia.haoqing.community.dalredor.DalreDorFragmentInjector;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApprovalListComponent;
import com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModelModule;
import com.fenvatia.haoqing.community.moments.FullScreenVideoPlayComponent;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneComponent;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneComponent2;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberComponent;
import com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountComponent;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivityComponent;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity_GeneratedInjector;
import com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeComponent;
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailComponent;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivityInjector;
import com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivityInjector;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.SelectAppInjector;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.serives.AppLockServiceInjector;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModelModule;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightHistoryInjector;
import com.fenvatia.scale.ui.WelcomeInjector;

import app.messagepush.dialog.MessagePushSettingActivityInjector;
import app.messagepush.dialog.SportReminderActivityInjector;
import injection.LoginMvvmActivity_GeneratedInjector;
import app.account.login.ViewModelModule;
import app.account.session.SessionComponent;
import app.adapter.FoodDetailSubcomponent;
import app.dalredor.DalreDorMainListener;
import app.common.FeatureEntryPoint;
import app.community.follow.FollowFragmentComponent;
import app.cydetor.inject.CydeTorFragmentSubcomponent;
import app.cydetor.inject.CydeTorHomeActivitySubcomponent;
import app.di.AppContextProvider;
import app.di.module.HealthBindingModule;
import app.di.module.ServiceBindingModule;
import app.di.rope.RopeModule;
import app.di.scale.ScaleModule;
import app.di2.ActivityModule;
import app.di4.MemberComponent;
import app.elrovel.DeviceProvider;
import app.elrovel.FasciaResProvider;
import app.elrovel.FasciaViewProvider;
import app.fasting.inject.FastingRepositoryModule;
import app.health.ReportEntryPoint;
import app.inject.ComponentEntryPoint;
import app.locator.AlarmApi;
import app.locator.BodyApi;
import app.locator.DeviceApi;
import app.locator.FitnessApi;
import app.locator.GoalApi;
import app.locator.PlanApi;
import app.locator.RecordApi;
import app.locator.RunApi;
import app.locator.RunStepApi;
import app.locator.ScoreApi;
import app.locator.SportApi;
import app.locator.TrainApi;
import app.locator.UserApi;
import app.locator.VipApi;
import app.locator.WeightApi;
import app.locator2.LocatorEntryPoint;
import app.menstruation.MenstruationComponent;
import compose.provider.ProviderModule;
import app.pet.provider.RopeComponent;
import app.report.MallComponent;
import app.rope.device.RopeDeviceComponent;
import app.routing.RoutingComponent;
import app.scale.di.DbModule;
import app.scale.di.MonitorModule;
import app.scale.di.ScaleBindingModule;
import app.scale.di.StandardModule;
import app.scale.service.ProfileService;
import app.scale.service.ScaleManagerService;
import app.scale.service.SettingsService;
import app.scale.service.StatsService;
import app.service.AppServiceEntryPoint;
import app.statistics.remote.StatisticsService;
import app.statistics.repository.StatisticsModule;
import app.sync.RequestMapper;
import app.weight.sync.WeightComponent;
import app.zalvadex.di.DataModule;
import account.AccountDependency;
import account.AccountEntryPoint;
import account.bind.BindAccountComponent;
import account.di.AccountMonitorModule;
import account.di.AccountSyncModule;
import account.di.PrimaryServiceModule;
import community.ui2.ActivitiesFragmentInjector;
import community.ui2.BBSHomeFragmentInjector;
import core.di.IntegralComponent;
import course.router.CourseServiceProvider;
import device.di.DeviceBindingModule;
import device.di.DeviceInfoCheckerModule;
import device.di.DeviceInfoRepositoryModule;
import device.di.ScaleFeatureModule;
import device.export.DeviceComponent;
import com.fenvatia.haoqing.device.export.DeviceEntryPoint;
import di.cache.CacheComponent;
import di.factory.RequestFactory;
import integral.di.IntegralReportModule;
import lazy.service.LazyServiceEntryPoint;
import medal3.MedalComponent;
import newtarget.CoreProviderModule;
import push.PushBindingModule;
import service.ServiceEntryPoint;
import skin.sync.SkinSyncComponent;
import skin2.SkinComponent;
import ui.mine.ad.MineAdComponent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

// Component hierarchy of the application: each component and the module that installs its builder.
public final class HiltComponents {
  @Component(
      modules = {
          CoreProviderModule.class,
          AccountMonitorModule.class,
          AccountSyncModule.class,
          ProviderModule.class,
          AppContextProvider.class,
          ApplicationContextModule.class,
          DeviceInfoCheckerModule.class,
          DeviceBindingModule.class,
          DeviceInfoRepositoryModule.class,
          StatisticsModule.class,
          FastingRepositoryModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IntegralReportModule.class,
          PushBindingModule.class,
          PrimaryServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RopeModule.class,
          ScaleModule.class,
          DataModule.class,
          RequestFactory.class,
          RequestMapper.class,
          ServiceBindingModule.class,
          ScaleBindingModule.class,
          ScaleFeatureModule.class,
          HealthBindingModule.class,
          DbModule.class,
          MonitorModule.class,
          StandardModule.class,
          ComponentEntryPoint.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplicationEntryPoint, com.fenvatia.haoqing.dralerex.export.RopeV2EntryPoint, com.fenvatia.haoqing.mall.export.IYouzanProvider, AccountEntryPoint, AccountDependency, SessionComponent, FeatureEntryPoint, CourseServiceProvider, DeviceComponent, DeviceEntryPoint, SportApi, DeviceApi, RunApi, PlanApi, FitnessApi, RunStepApi, AlarmApi, GoalApi, BodyApi, VipApi, UserApi, ScoreApi, WeightApi, TrainApi, RecordApi, DeviceProvider, FasciaViewProvider, FasciaResProvider, MemberComponent, StatisticsService, IntegralComponent, RopeComponent, RopeDeviceComponent, WeightComponent, ReportEntryPoint, MenstruationComponent, AppServiceEntryPoint, MallComponent, RoutingComponent, ProfileService, SettingsService, ScaleManagerService, StatsService, MedalComponent, SkinSyncComponent, SkinComponent, ServiceEntryPoint, LazyServiceEntryPoint, CacheComponent, LocatorEntryPoint, com.fenvatia.haoqing.body.export.FlutterEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          AiAgentSessionViewModelModule.BindsModule.class,
          DalreDorApproveViewModelModule.ViewModelBindingModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelModule.BindsModule.class,
          SelectAppViewModelModule.ViewModelBindingModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extending ViewModelComponentBuilder is what lets ViewModelCBuilderModule bind this builder
    // to Hilt's generic type.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AiAgentSessionViewModelModule.ProvidesKeySetModule.class,
          DalreDorApproveViewModelModule.ViewModelEnabledModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
          ViewModelModule.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SelectAppViewModelModule.ViewModelKeySetModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements AppLockServiceInjector, ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements LoginMvvmActivity_GeneratedInjector, ELoginActivityComponent, AiAgentSessionActivityComponent, DalreDorApprovalListComponent, DalreDorMainListener, FullScreenVideoPlayComponent, FoodDetailSubcomponent, BindPhoneComponent, BindPhoneComponent2, CydeTorHomeActivitySubcomponent, NewAddMemberComponent, LoginAccountComponent, NewMainActivityComponent, BodyDetailActivity_GeneratedInjector, ExerciseHomeComponent, MedalDetailComponent, MessagePushSettingActivityInjector, SportReminderActivityInjector, SettingUserAndSafeActivityInjector, SettingActivityInjector, SelectAppInjector, WeightHistoryInjector, WelcomeInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements DalreDorFragmentInjector, FollowFragmentComponent, ActivitiesFragmentInjector, BBSHomeFragmentInjector, BindAccountComponent, CydeTorFragmentSubcomponent, MineAdComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC and so a grandchild of ActivityC; with no modules, injected views here
   * reach fragment-scoped bindings that ViewC cannot.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly under the root and never sees
   * activity-level bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Gives ServiceComponentManager, through SingletonC's entry point, a builder that yields a new
     * ServiceC per call.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which keeps ViewWithFragmentC under a fragment rather than an
   * activity.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Hilt's ViewWithFragmentComponentBuilder to the concrete builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this through ActivityC's entry point to build each
     * FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so views and fragments are siblings
   * under it.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Aliases Hilt's ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * For example, ActivityComponentManager asks ActivityRetainedC's entry point for
     * ActivityComponentBuilder; this alias returns ActivityC.Builder, whose build yields a fresh
     * ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, read through
     * SingletonC's entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
