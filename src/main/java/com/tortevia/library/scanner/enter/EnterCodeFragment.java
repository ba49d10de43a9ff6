/*
 * Abstract fragment for manual code entry that also controls the camera torch. onActivityCreated
 * finds the views and wires the code view, flash icon and button. It then picks a camera and
 * finally calls the subclass's init(). Torch toggling uses camera2 when SDK_INT is at least
 * LOLLIPOP: it opens the device and keeps a repeating torch request on an offscreen surface.
 * Otherwise it changes the flash mode in the legacy Camera's parameters. isOpen records the
 * requested torch state, which toggleFlash and onDestroy both read. Subclasses supply init,
 * onEnterFinish and onButtonClickLister.
 */
package com.tortevia.library.scanner.enter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevia.library.R;
import com.tortevia.library.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
abstract public class EnterCodeFragment extends Fragment {
    /**
     * Opened only on the pre-LOLLIPOP branch of onActivityCreated; it stays null on the camera2
     * path.
     */
    private Camera camera = null;
    private CameraManager manager = null;
    private CameraCaptureSession captureSession = null;
    private CaptureRequest request = null;
    private String cameraId = null;
    /**
     * Set by initCamera2 from the chosen camera's FLASH_INFO_AVAILABLE.
     */
    private boolean isSupportFlashCamera2 = false;
    protected EnterCodeView mEnterCodeView;
    private ImageView mImageView1;
    private ImageView mImageView2;
    private TextView mTextView1;
    private Button mButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_code, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        mEnterCodeView = (EnterCodeView) getView().findViewById(R.id.enter_code_view);
        mImageView1 = (ImageView) getView().findViewById(R.id.image_1);
        mImageView2 = (ImageView) getView().findViewById(R.id.image_2);
        mTextView1 = (TextView) getView().findViewById(R.id.text_1);
        mButton = (Button) getView().findViewById(R.id.button);

        // onSetupView reads the mImageView2, mEnterCodeView and mButton fields, so they must be
        // looked up before this call.
        onSetupView(mImageView1, mTextView1, mButton);

        manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        if (isLOLLIPOP()) {
            initCamera2();
        } else {
            camera = Camera.open();
        }
        init();
    }

    /**
     * Public and overridable; an override that skips super loses the flash click handler, the
     * input callback and the button handler.
     */
    public void onSetupView(ImageView imageView, TextView textView, Button button) {

        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFlash();
            }
        });

        // The button starts disabled. It is enabled only when the code view reports complete
        // input, and any typing after that disables it again.
        setButtonEnable(false);
        mEnterCodeView.setInputCallBack(new EnterCodeView.InputCallBack() {
            @Override
            public void onInputFinish(String pwd) {
                setButtonEnable(true);
                // onEnterFinish fires as soon as input completes, before the keyboard hides; the
                // button later passes the current text to onButtonClickLister.
                onEnterFinish(pwd);
                KeyboardUtils.HideKeyboard(mEnterCodeView);
            }

            @Override
            public void onTyping(int count) {
                setButtonEnable(false);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = mEnterCodeView.getText();
                onButtonClickLister(pwd);
            }
        });
    }

    private void initCamera2() {
        try {
            // The loop never breaks, so cameraId ends as the last non-front camera that has a
            // stream map. For example, with ids "0" back, "1" front and "2" external, the result
            // is "2". A camera with no facing value counts as non-front.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = characteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                cameraId = id;
                isSupportFlashCamera2 = characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue();
            }
        } catch (CameraAccessException ignore) {
        }
    }
    /**
     * Set in onOpened and closed to turn the torch off.
     */
    private CameraDevice cameraDevice;
    /**
     * Offscreen output pair, replaced each time a new capture session is created.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * Once the session is configured, it repeats a preview request with FLASH_MODE_TORCH aimed at
     * the offscreen surface, so the torch stays on. The torch is turned off by closing the device
     * in toggleFlash or onDestroy.
     */
    private final CameraCaptureSession.StateCallback stateCallback = new CameraCaptureSession.StateCallback() {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            captureSession = session;
            try {
                // Reads the cameraDevice field, which onOpened assigns before starting this
                // session.
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                builder.addTarget(surface);
                request = builder.build();
                // The null listener and handler mean no per-frame results are delivered; the
                // request repeats until the session or device is closed.
                captureSession.setRepeatingRequest(request, null, null);
            } catch (CameraAccessException ignore) {
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void openCamera2Flash() throws CameraAccessException {
        // Without CAMERA permission the method returns silently, but toggleFlash still sets isOpen
        // to true.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager
                .PERMISSION_GRANTED) {
            // Opening is asynchronous; with a null handler, the callbacks run on the calling
            // thread's looper.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    createCaptureSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {

                }

                @Override
                public void onError(CameraDevice camera, int error) {

                }
            }, null);
        }
    }

    private void createCaptureSession() {
        // A capture session needs at least one output surface. This offscreen SurfaceTexture, with
        // a 1280x720 buffer, serves that role without showing any preview. The previous torch's
        // pair, its device closed, is released first.
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(0, false);
        surfaceTexture.setDefaultBufferSize(1280, 720);
        surface = new Surface(surfaceTexture);
        ArrayList<Surface> surfaces = new ArrayList<>(1);
        surfaces.add(surface);

        try {
            cameraDevice.createCaptureSession(surfaces, stateCallback, null);
        } catch (CameraAccessException e) {
        }
    }

    public void turnLightOnCamera(Camera camera) {
        // Writes parameters only when the camera is not already in torch mode and lists torch
        // among its supported modes; otherwise the camera is left as it is.
        Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = parameters.getFlashMode();
        if (!Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Turn on the flash
            if (flashModes.contains(Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        }
    }

    public void turnLightOffCamera(Camera camera) {
        // The same check as turnLightOnCamera, with FLASH_MODE_OFF as the target.
        Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = parameters.getFlashMode();
        if (!Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn off the flash
            if (flashModes.contains(Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    private boolean isLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    protected abstract void init();

    protected abstract void onButtonClickLister(String pwd);

    protected abstract void onEnterFinish(String pwd);

    private boolean isOpen = false;

    /**
     * On camera2, turning off closes the whole device, which ends the session and its torch
     * request. Turning on reopens the device and builds a new session each time.
     */
    protected void toggleFlash() {
        if (isOpen) {
            if (isLOLLIPOP()) {
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
            } else {
                turnLightOffCamera(camera);

            }
            isOpen = false;
        } else {
            if (isLOLLIPOP()) {
                try {
                    openCamera2Flash();
                } catch (CameraAccessException ignore) {

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                turnLightOnCamera(camera);
            }
            // Set right away even though camera2 lights the torch only later, in onConfigured, and
            // even if opening failed or was skipped.
            isOpen = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Acts only when isOpen is set, so a torch that was never switched on leaves the camera
        // untouched.
        if (isOpen) {
            if (isLOLLIPOP()) {
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
            } else {
                turnLightOffCamera(camera);
            }
            isOpen = false;
        }
    }

    private void setButtonEnable(boolean enable) {
        // Comparing first avoids resetting the background when the button is already in the
        // requested state.
        if (mButton.isEnabled() != enable) {
            mButton.setBackgroundResource(enable ? R.color.colorPrimary : R.color.color_474648);
            mButton.setEnabled(enable);
        }
    }
}
