/*
 * Builds the sync service's API client, repositories and view model on demand: the instance holds
 * the ActivitySyncService and a kind, and each invoke switches on that kind to refresh auth or to
 * build or fetch one object. Most branches read the ApiClient from service.getDataSource() and the
 * service's appContext. Some pass further ServiceFactory instances, so a repository can fetch the
 * primary or secondary cache at the moment it calls them.
 */
package app.actions;

import functions.a_2;

import android.content.Context;

import app.ai.route.AiEditViewModel;
import app.background.MultiStepSuspendLambda;
import app.coroutines.ActivitySyncService;
import app.coroutines.BinaryActionLambda;
import app.coroutines.CacheEntryLambda;
import app.coroutines.DelayedTask;
import app.coroutines.RouteWaypointsLambda;
import app.coroutines.StartupSuspendLambda;
import app.data.repo.AccountDeletionApi;
import app.data.repo.AiApi;
import app.data.repo.GarageRepository;
import app.data.repo.GeocodingCache;
import app.data.repo.OfflinePackRepository;
import app.data.repo.PoiRepository;
import app.data.repo.RouteForecastRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.offline2.OfflineCacheManager;
import app.routing.RouteNavigationHelper;

import ba.l_2;

import client.ApiClient;
import client.ModuleCompanion;

/**
 * Creates the service's clients and repositories on demand; {@code kind} selects which one.
 */
public final class ServiceFactory implements a_2 {
  /**
   * Kinds 0 to 2 refresh the auth provider, 3 to 14 build the objects below, and any other value,
   * including negatives, builds a PoiRepository.
   */
  public final int kind;
  public final ActivitySyncService service;

  public ServiceFactory(ActivitySyncService service, int kind) {
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final Object invoke() {
    // Every constructing branch creates a new object on each call; kinds 5 and 6 return whatever
    // the cache store holds.
    switch (this.kind) {
      case 0:
        // Kinds 0, 1 and 2 behave the same.
        this.service.authProvider.refresh();
        return n9.a0_2.a;
      case 1:
        this.service.authProvider.refresh();
        return n9.a0_2.a;
      case 2:
        this.service.authProvider.refresh();
        return n9.a0_2.a;
      case 3:
        ModuleCompanion companion = ApiClient.Companion;
        ActivitySyncService app2 = this.service;
        companion.getClass();
        return new ApiClient(new DelayedTask(app2, null, 0), new StartupSuspendLambda(1, null, 0));
      case 4:
        // The AiApi is read through the aiApi holder's getValue and passed to the new
        // AiEditViewModel.
        AiApi aiApi = (AiApi) this.service.aiApi.getValue();
        return new AiEditViewModel(aiApi);
      case 5:
        return this.service.getCacheStore().getPrimary();
      case 6:
        return this.service.getCacheStore().getSecondary();
      case 7:
        Object repositoryCompanion = OfflinePackRepository.Companion;
        ActivitySyncService app3 = this.service;
        Context context = app3.appContext;
        l_2.f(context, "appContext");
        l_2.f(context, "appContext");
        OfflineCacheManager offlineCacheManager = new OfflineCacheManager(context);
        ApiClient dataSource = app3.getDataSource();
        return new OfflinePackRepository(context, offlineCacheManager, new MultiStepSuspendLambda(app3, null, 5), dataSource);
      case 8:
        ActivitySyncService app4 = this.service;
        ApiClient dataSource2 = app4.getDataSource();
        Context context2 = app4.appContext;
        // A nested kind 5 factory is passed instead of the cache itself, so the repository reads
        // the primary cache only when it calls that factory.
        return new TrackRepository(dataSource2, context2, new CacheEntryLambda(app4, 0), new ServiceFactory(app4, 5), new BinaryActionLambda(app4, 0), new CacheEntryLambda(app4, 1), new RouteWaypointsLambda(app4, null));
      case 9:
        ActivitySyncService app5 = this.service;
        ApiClient dataSource3 = app5.getDataSource();
        Context context3 = app5.appContext;
        return new GarageRepository(dataSource3, context3);
      case 10:
        ApiClient dataSource4 = this.service.getDataSource();
        return new AccountDeletionApi(dataSource4);
      case 11:
        ActivitySyncService app6 = this.service;
        ApiClient dataSource5 = app6.getDataSource();
        // Likewise the navigation helper receives a kind 6 factory that yields the secondary cache
        // on each call.
        return new RoutingRepository(dataSource5, new RouteNavigationHelper(new ServiceFactory(app6, 6), new AiPlanGeometryRequestDtoSerializer(app6, null, 1)));
      case 12:
        ActivitySyncService app7 = this.service;
        ApiClient dataSource6 = app7.getDataSource();
        Context context4 = app7.appContext;
        return new GeocodingCache(dataSource6, context4);
      case 13:
        ActivitySyncService app8 = this.service;
        ApiClient dataSource7 = app8.getDataSource();
        Context context5 = app8.appContext;
        return new RouteForecastRepository(dataSource7, context5);
      case 14:
        ApiClient dataSource8 = this.service.getDataSource();
        return new AiApi(dataSource8);
      default:
        ActivitySyncService app9 = this.service;
        ApiClient dataSource9 = app9.getDataSource();
        Context context6 = app9.appContext;
        return new PoiRepository(dataSource9, context6, new DelayedTask(app9, null, 1));
    }
  }
}
