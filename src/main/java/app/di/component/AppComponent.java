package app.di.component;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import app.core.data.store.Store;
import app.core.data.store.StoreConfig;
import app.core.ui.base.kit.input.InputReceiver;
import app.core.ui.base.render.RenderCache;
import app.core.ui.base.render.RenderLoader;
import app.core.ui.base.render.Renderer;
import app.core.ui.loader.LoaderConfig;
import app.core.ui.loader.LoaderEngine;
import app.core.ui.loader.LoaderPolicy;
import app.core.ui.loader.LoaderPolicyFactory;
import app.core.ui.loader.LoaderSettings;
import app.core.ui.loader.LoaderSource;
import app.core.ui.loader.cache.CacheBundle;
import app.core.ui.loader.cache.CacheIndex;
import app.core.ui.metrics.Metrics;
import app.core.ui.screen.ActiveFlagFactory;
import app.core.ui.screen.Clock;
import app.core.ui.screen.ClockFactory;
import app.core.ui.screen.Coordinator;
import app.core.ui.screen.CoordinatorFactory;
import app.core.ui.screen.CoreModule;
import app.core.ui.screen.DebugFactory;
import app.core.ui.screen.DebugFlagFactory;
import app.core.ui.screen.EnabledFactory;
import app.core.ui.screen.EnabledFlagFactory;
import app.core.ui.screen.ExecutorFactory;
import app.core.ui.screen.FiltersFactory;
import app.core.ui.screen.InputFactory;
import app.core.ui.screen.LoaderConfigFactory;
import app.core.ui.screen.LoaderSettingsFactory;
import app.core.ui.screen.LoaderSourceFactory;
import app.core.ui.screen.MetricsFactory;
import app.core.ui.screen.OutputFactory;
import app.core.ui.screen.RenderCacheConfigFactory;
import app.core.ui.screen.Reporter;
import app.core.ui.screen.ReporterFactory;
import app.core.ui.screen.Router;
import app.core.ui.screen.RouterFactory;
import app.core.ui.screen.ScreenDependencies;
import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenListenerFactory;
import app.core.ui.screen.ScreenModule;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.ScreenStoreFactory;
import app.core.ui.screen.SecondaryEnabledFactory;
import app.core.ui.screen.SecondaryFlagFactory;
import app.core.ui.screen.Selector;
import app.core.ui.screen.SessionFactory;
import app.core.ui.screen.StoreConfigFactory;
import app.core.ui.screen.ThemeFlagFactory;
import app.core.ui.screen.Timer;
import app.core.ui.screen.TimerFactory;
import app.core.ui.screen.ToggleFactory;
import app.core.ui.screen.TrackingFactory;
import app.core.ui.screen.VisibleFlagFactory;
import app.core.ui.screen.event.EventEmitter;
import app.core.ui.screen.event.EventEmitterFactory;
import app.core.ui.screen.filter.Filter;
import app.core.ui.screen.filter.FilterChain;
import app.core.ui.screen.filter.FilterChainFactory;
import app.core.ui.screen.format.Converter;
import app.core.ui.screen.format.ConverterFactory;
import app.core.ui.screen.format.Formatter;
import app.core.ui.screen.format.FormatterFactory;
import app.core.ui.screen.input.InputSource;
import app.core.ui.screen.loading.ContentLoader;
import app.core.ui.screen.loading.ContentLoaderFactory;
import app.core.ui.screen.loading.task.TaskResolver;
import app.core.ui.screen.loading.task.TaskResolverFactory;
import app.core.ui.screen.loading.task.TaskRunner;
import app.core.ui.screen.loading.task.TaskRunnerFactory;
import app.core.ui.screen.loading.task.TaskSource;
import app.core.ui.screen.page.History;
import app.core.ui.screen.page.HistoryFactory;
import app.core.ui.screen.page.Page;
import app.core.ui.screen.page.PageCache;
import app.core.ui.screen.page.PageCacheFactory;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageCallbacksFactory;
import app.core.ui.screen.page.PageDispatcher;
import app.core.ui.screen.page.PageDispatcherFactory;
import app.core.ui.screen.page.PageEventSourceFactory;
import app.core.ui.screen.page.PageEvents;
import app.core.ui.screen.page.PageEventsFactory;
import app.core.ui.screen.page.PageFactory;
import app.core.ui.screen.page.PageHost;
import app.core.ui.screen.page.PageLog;
import app.core.ui.screen.page.PageLogFactory;
import app.core.ui.screen.page.PageMediator;
import app.core.ui.screen.page.PageMediatorFactory;
import app.core.ui.screen.page.PageMenu;
import app.core.ui.screen.page.PageMenuFactory;
import app.core.ui.screen.page.PageRouter;
import app.core.ui.screen.page.PageRouterFactory;
import app.core.ui.screen.page.PageRules;
import app.core.ui.screen.page.PageRulesFactory;
import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.page.PageValidatorFactory;
import app.core.ui.screen.page.PageViewModel;
import app.core.ui.screen.page.PageViewModelFactory;
import app.core.ui.screen.page.gesture.GestureBinding;
import app.core.ui.screen.page.gesture.GestureBindingFactory;
import app.core.ui.screen.page.gesture.GestureController;
import app.core.ui.screen.page.gesture.GestureDetector;
import app.core.ui.screen.page.gesture.GestureDetectorFactory;
import app.core.ui.screen.page.gesture.GestureView;
import app.core.ui.screen.page.gesture.GestureViewFactory;
import app.core.ui.screen.page.state.StateHandler;
import app.core.ui.screen.page.state.StateHandlerFactory;
import app.core.ui.screen.page.state.StateStore;
import app.core.ui.screen.page.state.StateStoreFactory;
import app.core.ui.screen.page.tools.Navigator;
import app.core.ui.screen.page.tools.NavigatorFactory;
import app.core.ui.screen.page.tools.ToolActions;
import app.core.ui.screen.page.tools.ToolActionsFactory;
import app.core.ui.screen.page.tools.ToolBinding;
import app.core.ui.screen.page.tools.ToolBindingFactory;
import app.core.ui.screen.page.tools.ToolBridge;
import app.core.ui.screen.page.tools.ToolBridgeFactory;
import app.core.ui.screen.page.tools.ToolController;
import app.core.ui.screen.page.tools.ToolControllerFactory;
import app.core.ui.screen.page.tools.ToolCursor;
import app.core.ui.screen.page.tools.ToolCursorFactory;
import app.core.ui.screen.page.tools.ToolData;
import app.core.ui.screen.page.tools.ToolDataFactory;
import app.core.ui.screen.page.tools.ToolGateway;
import app.core.ui.screen.page.tools.ToolGatewayFactory;
import app.core.ui.screen.page.tools.ToolHolder;
import app.core.ui.screen.page.tools.ToolHolderFactory;
import app.core.ui.screen.page.tools.ToolHook;
import app.core.ui.screen.page.tools.ToolHookFactory;
import app.core.ui.screen.page.tools.ToolJob;
import app.core.ui.screen.page.tools.ToolJobFactory;
import app.core.ui.screen.page.tools.ToolLayout;
import app.core.ui.screen.page.tools.ToolLayoutFactory;
import app.core.ui.screen.page.tools.ToolLayoutHolder;
import app.core.ui.screen.page.tools.ToolLayoutHolderFactory;
import app.core.ui.screen.page.tools.ToolMapper;
import app.core.ui.screen.page.tools.ToolMapperFactory;
import app.core.ui.screen.page.tools.ToolObserver;
import app.core.ui.screen.page.tools.ToolObserverFactory;
import app.core.ui.screen.page.tools.ToolService;
import app.core.ui.screen.page.tools.ToolServiceFactory;
import app.core.ui.screen.page.tools.ToolTask;
import app.core.ui.screen.page.tools.ToolTaskFactory;
import app.core.ui.screen.page.tools.ToolTypes;
import app.core.ui.screen.page.tools.ToolTypesFactory;
import app.core.ui.screen.page.tools.ToolWidget;
import app.core.ui.screen.page.tools.ToolWidgetFactory;
import app.core.ui.screen.page.tools.ToolWrapper;
import app.core.ui.screen.page.tools.ToolWrapperFactory;
import app.core.ui.screen.page.tools.bar.ToolBar;
import app.core.ui.screen.page.tools.bar.ToolBarFactory;
import app.core.ui.screen.page.tools.panel.PanelAdapter;
import app.core.ui.screen.page.tools.panel.PanelAdapterFactory;
import app.core.ui.screen.page.tools.sheet.Sheet;
import app.core.ui.screen.page.tools.sheet.SheetFactory;
import app.core.ui.screen.query.Query;
import app.core.ui.screen.query.QueryFactory;
import app.core.ui.screen.session.Session;
import app.core.ui.screen.text.TextStrings;
import app.core.ui.screen.text.TextStringsFactory;
import app.core.ui.screen.tracking.Tracker;
import app.core.ui.screen.tracking.TrackerFactory;
import app.core.ui.screen.tracking.TrackingKeys;
import app.core.ui.screen.tracking.TrackingKeysFactory;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * DI-компонент приложения.
 */
public final class AppComponent implements AppGraph {

    public final AppComponent self = this;

    public final CoreModule module;

    public a0.a.a<Context> contextProvider;

    public a0.a.a<StoreConfig> resourcesProvider;

    public a0.a.a<Store> cacheProvider;

    public a0.a.a<LoaderSettings> settingsProvider;

    public a0.a.a<LoaderSource> repositoryProvider;

    public a0.a.a<LoaderPolicy> appContextProvider;

    public a0.a.a<CacheIndex> loaderProvider;

    public a0.a.a<ExecutorService> executorProvider;

    public a0.a.a<LoaderEngine> schedulerProvider;

    public a0.a.a<LoaderConfig> dispatcherProvider;

    public a0.a.a<RenderLoader> analyticsProvider;

    /**
     * Builds the app-level providers in dependency order. Each factory receives providers assigned
     * on earlier lines, so moving an assignment below its first use would hand null to that
     * factory. ActivityComponent reads analyticsProvider, cacheProvider, executorProvider and
     * loaderProvider from this object, so an AppComponent must be fully constructed before any
     * ActivityComponent is built on it.
     */
    public AppComponent(CoreModule module, Context instance, ComponentAccessor accessor) {
        this.module = module;
        // The context is checked before any provider is built. A null context throws
        // NullPointerException with this message, and the constructor never returns a half-built
        // graph.
        Objects.requireNonNull(instance, "instance cannot be null");
        this.contextProvider =
                new w.b.c<>(instance);
        // StoreConfigFactory, LoaderSourceFactory and ExecutorFactory are stored as they are, not
        // wrapped like most bindings below. Every get() on them reaches the factory itself.
        this.resourcesProvider =
                new StoreConfigFactory(module);
        // factory is a raw a0.a.a reused for every binding, so the assignments to the typed fields
        // are unchecked. If a factory yields the wrong type, the compiler does not catch it, and
        // it only surfaces as a ClassCastException where the value is used.
        a0.a.a factory = new StoreFactory(contextProvider, resourcesProvider);
        Object doubleCheckMarker = w.b.b_2.a;
        // scoped bindings are wrapped in a double-check provider only once
        this.cacheProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        factory = new LoaderSettingsFactory(module);
        this.settingsProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        this.repositoryProvider =
                new LoaderSourceFactory(module);
        // INSTANCE is the same object for every AppComponent, but the wrapper around it is created
        // per component.
        factory = LoaderPolicyFactory.InstanceHolder.INSTANCE;
        this.appContextProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        // This field holds the CacheIndex binding and is left unwrapped. It needs
        // repositoryProvider, settingsProvider and appContextProvider, which are assigned above.
        this.loaderProvider =
                new CacheIndexFactory(repositoryProvider, settingsProvider, appContextProvider);
        this.executorProvider =
                new ExecutorFactory(module);
        // LoaderEngineFactory takes the unwrapped executorProvider together with loaderProvider,
        // so both must be assigned before this line.
        factory = new LoaderEngineFactory(
                repositoryProvider, loaderProvider, executorProvider);
        this.schedulerProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        factory = new LoaderConfigFactory(module);
        this.dispatcherProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        // RenderLoaderFactory depends on dispatcherProvider, the LoaderConfig binding.
        // ActivityComponent later feeds this analyticsProvider into RendererFactory.
        factory = new RenderLoaderFactory(dispatcherProvider);
        this.analyticsProvider =
                !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
    }

    /**
     * Child graph for one PageHost. Bindings not declared here are read from the parent
     * ActivityComponent.
     */
    public static final class ViewComponent implements ViewGraph {

        public final ActivityComponent parent;

        public a0.a.a<PageCache> cacheProvider;

        public a0.a.a<PageDispatcher> dispatchProvider;

        public a0.a.a<PageHost> hostProvider;

        public a0.a.a<ToolBar> dispatcherProvider;

        public a0.a.a<GestureBinding> bindingProvider;

        public a0.a.a<GestureDetector> factoryProvider;

        public a0.a.a<GestureController> presenterProvider;

        public a0.a.a<GestureView> viewProvider;

        public a0.a.a<PageRouter> routerProvider;

        public a0.a.a<StateStore> stateProvider;

        /**
         * Reads the parent's themeProvider, clockProvider, filterProvider, callbackProvider,
         * debugFlagProvider, handlerProvider and flagProvider2 while constructing. The parent must
         * therefore be fully constructed first, including the late assignment of its callbacks
         * delegate.
         */
        public ViewComponent(AppComponent component, ActivityComponent parent, PageHost host, ComponentAccessor accessor) {
            this.parent = parent;
            a0.a.a factory = PageCacheFactory.InstanceHolder.INSTANCE;
            Object doubleCheckMarker = w.b.b_2.a;
            this.cacheProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageDispatcherFactory(parent.themeProvider, cacheProvider);
            this.dispatchProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // The host is checked after cacheProvider and dispatchProvider are built, but before
            // anything that takes hostProvider.
            Objects.requireNonNull(host, "instance cannot be null");
            this.hostProvider =
                    new w.b.c<>(host);
            // This field holds the ToolBar binding. The PageDispatcher binding is dispatchProvider
            // above.
            factory = new ToolBarFactory(hostProvider, parent.clockProvider, parent.filterProvider);
            this.dispatcherProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // GestureBindingFactory and GestureDetectorFactory both take the parent's
            // callbackProvider, whose delegate is assigned at the end of ActivityComponent's
            // constructor.
            factory = new GestureBindingFactory(hostProvider, parent.callbackProvider);
            this.bindingProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new GestureDetectorFactory(hostProvider, parent.callbackProvider);
            this.factoryProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // Depends on bindingProvider and factoryProvider, so it must stay after both.
            factory = new GestureControllerFactory(parent.debugFlagProvider, bindingProvider, factoryProvider);
            this.presenterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new GestureViewFactory(hostProvider);
            this.viewProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = PageRouterFactory.InstanceHolder.INSTANCE;
            this.routerProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // Combines the parent's handlerProvider and flagProvider2 with this component's
            // routerProvider.
            factory = new StateStoreFactory(parent.handlerProvider, parent.flagProvider2, routerProvider);
            this.stateProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
        }

        @Override
        public StateHandler stateHandler() {
            // Served from the parent's provider, so a view and its activity get their StateHandler
            // from the same binding.
            return parent.handlerProvider.get();
        }

        @Override
        public StateStore stateStore() {
            return stateProvider.get();
        }

        @Override
        public PageDispatcher pageDispatcher() {
            return dispatchProvider.get();
        }
    }

    /**
     * Per-screen graph built on an AppComponent. It reads that component's analyticsProvider,
     * cacheProvider, executorProvider and loaderProvider during construction.
     */
    public static final class ActivityComponent implements ActivityGraph {

        public final AppComponent appComponent;

        public final ActivityComponent self = this;

        public final ScreenModule module;

        public final ScreenDependencies dependencies;

        public a0.a.a<ContextThemeWrapper> themeProvider;

        public a0.a.a<Integer> sizeProvider;

        public a0.a.a<Boolean> flagProvider;

        public a0.a.a<Context> contextProvider;

        public a0.a.a<Boolean> enabledProvider;

        public a0.a.a<Boolean> enabledProvider2;

        public a0.a.a<RenderCache.Config> stateHolderProvider;

        public a0.a.a<RenderCache> stateProvider;

        public a0.a.a<Renderer> presenterProvider;

        public a0.a.a<PageLog> logProvider;

        public a0.a.a<PageViewModel> viewModelProvider;

        public a0.a.a<Session> sessionProvider;

        public a0.a.a<Navigator> navigatorProvider;

        public a0.a.a<History> historyProvider;

        public a0.a.a<Router> routerProvider;

        public a0.a.a<ScreenStore> storeProvider;

        public a0.a.a<Coordinator> coordinatorProvider;

        public a0.a.a<ScreenListener> listenerProvider;

        public a0.a.a<Boolean> debugProvider;

        public a0.a.a<Boolean> trackingProvider;

        public a0.a.a<ToolBinding> bindingProvider;

        public a0.a.a<Page> pageProvider;

        public a0.a.a<PageEvents> eventProvider;

        public a0.a.a<PageRules> ruleProvider;

        public a0.a.a<Clock> clockProvider;

        public a0.a.a<List<? extends Filter>> itemsProvider;

        public a0.a.a<FilterChain> filterProvider;

        public a0.a.a<Selector> selectorProvider;

        public a0.a.a<Query> queryProvider;

        public a0.a.a<Boolean> enabledFlagProvider;

        public a0.a.a<Boolean> visibleFlagProvider;

        public a0.a.a<Boolean> activeFlagProvider;

        public a0.a.a<ToolLayout> layoutProvider;

        public a0.a.a<ToolLayoutHolder> layoutHolderProvider;

        public a0.a.a<PageMenu> menuProvider;

        public a0.a.a<ToolActions> actionProvider;

        public a0.a.a<InputSource> inputProvider;

        public a0.a.a<InputSource> outputProvider;

        public a0.a.a<PageValidator> validatorProvider;

        public a0.a.a<Boolean> toggleProvider;

        public a0.a.a<ToolMapper> mapperProvider;

        public a0.a.a<Converter> converterProvider;

        public a0.a.a<Formatter> formatterProvider;

        public a0.a.a<PageCallbacks> callbackProvider;

        public a0.a.a<StateHandler> handlerProvider;

        public a0.a.a<ToolTask> taskProvider;

        public a0.a.a<ToolJob> jobProvider;

        public a0.a.a<Reporter> reporterProvider;

        public a0.a.a<PageMediator> mediatorProvider;

        public a0.a.a<ToolData> dataProvider;

        public a0.a.a<ToolCursor> cursorProvider;

        public a0.a.a<ToolObserver> observerProvider;

        public a0.a.a<PanelAdapter> adapterProvider;

        public a0.a.a<ToolBridge> bridgeProvider;

        public a0.a.a<ToolService> serviceProvider;

        public a0.a.a<InputReceiver> receiverProvider;

        public a0.a.a<Sheet> fragmentProvider;

        public a0.a.a<Metrics> analyticsProvider;

        public a0.a.a<TrackingKeys> keyProvider;

        public a0.a.a<ToolWidget> widgetProvider;

        public a0.a.a<Timer> timerProvider;

        public a0.a.a<ToolHolder> holderProvider;

        public a0.a.a<ToolController> controllerProvider;

        public a0.a.a<TaskSource> componentProvider;

        public a0.a.a<ContentLoader> loaderProvider;

        public a0.a.a<TaskResolver> resolverProvider;

        public a0.a.a<Boolean> flagProvider2;

        public a0.a.a<ToolGateway> gatewayProvider;

        public a0.a.a<TaskRunner> factoryProvider;

        public a0.a.a<ToolTypes> typeProvider;

        public a0.a.a<ToolWrapper> wrapperProvider;

        public a0.a.a<ToolHook> hookProvider;

        public a0.a.a<EventEmitter> emitterProvider;

        public a0.a.a<TextStrings> stringProvider;

        public a0.a.a<Tracker> trackerProvider;

        public a0.a.a<CacheBundle> bundleProvider;

        public a0.a.a<RenderScript> renderProvider;

        public a0.a.a<Boolean> debugFlagProvider;

        /**
         * theme, instance2 and the TaskSource must be non-null. Providers are assigned in
         * dependency order, except historyProvider and callbackProvider. Those two are created
         * empty, handed to factories that need them, and filled in only at the end. That breaks
         * the cycles where PageCallbacksFactory needs ToolTask, which itself needs callbacks, and
         * ToolTask needs Formatter, which needs History, which needs callbacks.
         */
        public ActivityComponent(AppComponent component, ScreenModule module, ContextThemeWrapper instance, Integer instance2, ScreenDependencies dependencies, TaskSource instance3, ComponentAccessor accessor) {
            this.appComponent = component;
            this.module = module;
            this.dependencies = dependencies;
            Objects.requireNonNull(instance, "instance cannot be null");
            this.themeProvider =
                    new w.b.c<>(instance);
            // The Integer is rejected here when null, so no factory below receives a null value
            // for it.
            Objects.requireNonNull(instance2, "instance cannot be null");
            this.sizeProvider =
                    new w.b.c<>(instance2);
            this.flagProvider =
                    new ThemeFlagFactory(module);
            // This Context binding is separate from AppComponent.contextProvider. It is built from
            // the theme wrapper, the Integer and the theme flag.
            a0.a.a factory = new ThemedContextFactory(themeProvider, sizeProvider, flagProvider);
            Object doubleCheckMarker = w.b.b_2.a;
            this.contextProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.enabledProvider =
                    new EnabledFactory(module);
            this.enabledProvider2 =
                    new SecondaryEnabledFactory(module);
            this.stateHolderProvider =
                    new RenderCacheConfigFactory(module);
            factory = new RenderCacheFactory(enabledProvider2, stateHolderProvider);
            this.stateProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // Mixes this component's providers with component.analyticsProvider, the app-level
            // RenderLoader binding.
            factory = new RendererFactory(enabledProvider, stateProvider, component.analyticsProvider);
            this.presenterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = PageLogFactory.InstanceHolder.INSTANCE;
            this.logProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageViewModelFactory(contextProvider, presenterProvider, logProvider);
            this.viewModelProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.sessionProvider =
                    new SessionFactory(module);
            factory = new NavigatorFactory(sessionProvider);
            this.navigatorProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // Created empty. QueryFactory and FormatterFactory receive it before its target is
            // assigned near the end of this constructor.
            this.historyProvider =
                    new w.b.a<>();
            this.routerProvider =
                    new RouterFactory(module);
            this.storeProvider =
                    new ScreenStoreFactory(module);
            this.coordinatorProvider =
                    new CoordinatorFactory(module);
            this.listenerProvider =
                    new ScreenListenerFactory(module);
            this.debugProvider =
                    new DebugFactory(module);
            this.trackingProvider =
                    new TrackingFactory(module);
            // component.cacheProvider is the app-level Store binding, shared by every
            // ActivityComponent on the same AppComponent.
            factory = new ToolBindingFactory(component.cacheProvider, debugProvider, trackingProvider);
            this.bindingProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageFactory(storeProvider, coordinatorProvider, listenerProvider, bindingProvider);
            this.pageProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageEventsFactory(PageEventSourceFactory.InstanceHolder.INSTANCE, pageProvider);
            this.eventProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageRulesFactory(sessionProvider);
            this.ruleProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.clockProvider =
                    new ClockFactory(module);
            this.itemsProvider =
                    new FiltersFactory(module);
            factory = new FilterChainFactory(itemsProvider);
            this.filterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new SelectorFactory(ruleProvider, clockProvider, filterProvider);
            this.selectorProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new QueryFactory(historyProvider, routerProvider, eventProvider, selectorProvider);
            this.queryProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.enabledFlagProvider =
                    new EnabledFlagFactory(module);
            this.visibleFlagProvider =
                    new VisibleFlagFactory(module);
            this.activeFlagProvider =
                    new ActiveFlagFactory(module);
            factory = new ToolLayoutFactory(listenerProvider, storeProvider, bindingProvider, enabledFlagProvider, visibleFlagProvider, activeFlagProvider);
            this.layoutProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolLayoutHolderFactory(layoutProvider);
            this.layoutHolderProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PageMenuFactory(activeFlagProvider);
            this.menuProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolActionsFactory(navigatorProvider, queryProvider, filterProvider, layoutHolderProvider, menuProvider);
            this.actionProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.inputProvider =
                    new InputFactory(module);
            this.outputProvider =
                    new OutputFactory(module);
            factory = new PageValidatorFactory(inputProvider, outputProvider);
            this.validatorProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.toggleProvider =
                    new ToggleFactory(module);
            factory = new ToolMapperFactory(actionProvider, validatorProvider, sessionProvider, toggleProvider);
            this.mapperProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = ConverterFactory.InstanceHolder.INSTANCE;
            this.converterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new FormatterFactory(converterProvider, historyProvider);
            this.formatterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // Created empty. ToolTaskFactory, ToolObserverFactory, PanelAdapterFactory,
            // ToolServiceFactory and ToolWidgetFactory receive it here, while PageCallbacksFactory
            // in turn needs those providers.
            this.callbackProvider =
                    new w.b.a<>();
            factory = StateHandlerFactory.InstanceHolder.INSTANCE;
            this.handlerProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolTaskFactory(actionProvider, viewModelProvider, formatterProvider, converterProvider, callbackProvider, handlerProvider);
            this.taskProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolJobFactory(actionProvider);
            this.jobProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.reporterProvider =
                    new ReporterFactory(module);
            // PageMediator runs on the app-level executorProvider, so all screens share that one
            // binding.
            factory = new PageMediatorFactory(reporterProvider, component.executorProvider);
            this.mediatorProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolDataFactory(actionProvider, sessionProvider, mediatorProvider, handlerProvider);
            this.dataProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolCursorFactory(actionProvider, sessionProvider, mediatorProvider, handlerProvider);
            this.cursorProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolObserverFactory(actionProvider, formatterProvider, converterProvider, callbackProvider);
            this.observerProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new PanelAdapterFactory(actionProvider, viewModelProvider, callbackProvider, converterProvider);
            this.adapterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = ToolBridgeFactory.InstanceHolder.INSTANCE;
            this.bridgeProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolServiceFactory(actionProvider, viewModelProvider, callbackProvider, converterProvider, layoutProvider, bridgeProvider);
            this.serviceProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new InputReceiverFactory(inputProvider);
            this.receiverProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new SheetFactory(actionProvider, viewModelProvider, presenterProvider, receiverProvider, layoutProvider, storeProvider, eventProvider, converterProvider, contextProvider);
            this.fragmentProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.analyticsProvider =
                    new MetricsFactory(module);
            factory = TrackingKeysFactory.InstanceHolder.INSTANCE;
            this.keyProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolWidgetFactory(actionProvider, viewModelProvider, callbackProvider, analyticsProvider, keyProvider, layoutProvider, formatterProvider, converterProvider, storeProvider, eventProvider, handlerProvider);
            this.widgetProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.timerProvider =
                    new TimerFactory(module);
            // holderProvider, controllerProvider and gatewayProvider are stored unwrapped, unlike
            // their neighbours.
            this.holderProvider =
                    new ToolHolderFactory(actionProvider, timerProvider, clockProvider, filterProvider);
            this.controllerProvider =
                    new ToolControllerFactory(actionProvider, bridgeProvider);
            // The TaskSource is checked only here, after most providers exist. A null value still
            // aborts the constructor with NullPointerException.
            Objects.requireNonNull(instance3, "instance cannot be null");
            this.componentProvider =
                    new w.b.c<>(instance3);
            factory = new ContentLoaderFactory(componentProvider, listenerProvider, handlerProvider, storeProvider);
            this.loaderProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new TaskResolverFactory(handlerProvider, loaderProvider);
            this.resolverProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.flagProvider2 =
                    new SecondaryFlagFactory(module);
            this.gatewayProvider =
                    new ToolGatewayFactory(actionProvider, storeProvider, inputProvider, resolverProvider, handlerProvider, flagProvider2);
            factory = new TaskRunnerFactory(handlerProvider, loaderProvider);
            this.factoryProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolTypesFactory(actionProvider, validatorProvider, factoryProvider, handlerProvider);
            this.typeProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolWrapperFactory(actionProvider, validatorProvider, factoryProvider, handlerProvider);
            this.wrapperProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new ToolHookFactory(actionProvider, resolverProvider, listenerProvider);
            this.hookProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new EventEmitterFactory(listenerProvider, handlerProvider);
            this.emitterProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = TextStringsFactory.InstanceHolder.INSTANCE;
            this.stringProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new TrackerFactory(analyticsProvider, keyProvider);
            this.trackerProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            // component.loaderProvider is the app-level CacheIndex binding, not the ContentLoader
            // binding of this component.
            factory = new CacheBundleFactory(component.loaderProvider);
            this.bundleProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            factory = new RenderScriptFactory(themeProvider);
            this.renderProvider =
                    !(factory instanceof w.b.b_2) ? new w.b.b_2<>(factory) : factory;
            this.debugFlagProvider =
                    new DebugFlagFactory(module);
            // cyclic bindings: the delegates may be set only once
            factory = new HistoryFactory(
                    viewModelProvider, callbackProvider);
            // Wrapped with an if instead of the ternary used above. The result is the same: a
            // factory that is already a w.b.b_2 is not wrapped again.
            if (!(factory instanceof w.b.b_2)) {
                factory = new w.b.b_2<>(factory);
            }
            // The cast assumes historyProvider still holds the w.b.a created above. Assigning any
            // other provider type there makes this line throw ClassCastException.
            w.b.a historyDelegate = (w.b.a) this.historyProvider;
            // A second assignment throws IllegalStateException instead of silently redirecting a
            // provider that other factories already hold.
            if (historyDelegate.a != null) {
                throw new IllegalStateException();
            }
            // The history delegate is set before the callbacks delegate, yet HistoryFactory holds
            // callbackProvider, whose target stays unset until the end. This constructor itself
            // calls get() on neither provider.
            historyDelegate.a = factory;
            // All nineteen providers passed here are assigned above. Any provider added to this
            // list must be assigned before this point.
            factory = new PageCallbacksFactory(
                    logProvider, mapperProvider, taskProvider, jobProvider, dataProvider, cursorProvider, observerProvider, adapterProvider, serviceProvider, fragmentProvider, widgetProvider, holderProvider, controllerProvider, gatewayProvider, typeProvider, wrapperProvider, hookProvider, filterProvider, bridgeProvider);
            if (!(factory instanceof w.b.b_2)) {
                factory = new w.b.b_2<>(factory);
            }
            w.b.a callbackDelegate = (w.b.a) this.callbackProvider;
            if (callbackDelegate.a != null) {
                throw new IllegalStateException();
            }
            callbackDelegate.a = factory;
        }

        @Override
        public ScreenStore screenStore() {
            // Reads module.store directly instead of going through storeProvider, so each call
            // sees the field's current value. A null store throws NullPointerException with this
            // message.
            ScreenStore store = module.store;
            Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
            return store;
        }

        @Override
        public PageCallbacks pageCallbacks() {
            // Resolves through the delegate assigned at the end of the constructor.
            return callbackProvider.get();
        }

        @Override
        public Tracker tracker() {
            return trackerProvider.get();
        }

        @Override
        public PageEvents pageEvents() {
            return eventProvider.get();
        }
    }
}
