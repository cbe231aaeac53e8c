/*
 * Login: the user's login and password are checked by the server; on success the login is
 * stored and the main screen opens.
 */
package pl.calrimex.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import pl.calrimex.client.MainApplication;
import pl.calrimex.client.R;
import pl.calrimex.client.data.server.APIClient;
import pl.calrimex.client.data.server.HttpException;
import pl.calrimex.client.data.server.MaintenanceException;
import pl.calrimex.client.data.server.OfflineException;
import pl.calrimex.client.util.CalrimexUtils;

public class LoginActivity extends AppCompatActivity {
    @Inject
    APIClient apiClient;

    private EditText login;
    private EditText password;
    private TextView message;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_login);
        login = (EditText) findViewById(R.id.login);
        password = (EditText) findViewById(R.id.password);
        message = (TextView) findViewById(R.id.login_message);
        findViewById(R.id.login_button).setOnClickListener(v -> login());
    }

    private void login() {
        String user = login.getText().toString().trim();
        String secret = password.getText().toString();
        if (user.isEmpty() || secret.isEmpty()) {
            message.setText(R.string.login_empty_field);
            return;
        }
        message.setText(R.string.login_in_progress);
        disposables.add(apiClient.login(user, secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    ((MainApplication) getApplication()).login(account);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }, this::showError));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void showError(Throwable throwable) {
        CalrimexUtils.logError("Login failed: " + throwable);
        if (throwable instanceof OfflineException) {
            message.setText(R.string.login_offline);
        } else if (throwable instanceof MaintenanceException) {
            message.setText(R.string.login_maintenance);
        } else if (throwable instanceof HttpException) {
            message.setText(R.string.login_wrong_password);
        } else {
            message.setText(R.string.unknown_error);
        }
    }
}
